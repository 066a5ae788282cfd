package br.com.syrotix.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DecimalFormat;
import java.text.ParseException;

import futura.android.util.br.FuncoesUteis;
import melbeTec.model.geral.Parametros;

/**
 * An input of a decimal number, shown with the parameters' decimal places. Its listener hears the
 * user's edits; values set through numericValue or setText do not reach it.
 */
public class NumericInput extends AppCompatEditText {
    private NumericInputValueListener mListener;
    private boolean mDefinindo;

    public NumericInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both separators are accepted as keys. parse reads only up to the first character that
        // the format's symbols do not take.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mDefinindo is true only while setText runs, so text set by code never reaches
                // the listener.
                if (!mDefinindo && mListener != null) {
                    mListener.onChangeValue();
                }
            }
        });
    }

    /**
     * A new format is built on every call, so a change of the decimal places parameter applies at
     * once.
     */
    private static DecimalFormat formato() {
        return new DecimalFormat(Parametros.getInstace().getCasasDecimaisMask(), FuncoesUteis.getDecimalFormatSymbols());
    }

    public void setListener(NumericInputValueListener listener) {
        mListener = listener;
    }

    /** The value typed; 0 when the text is empty or no number. */
    public double getNumericValueDouble() {
        try {
            // Empty text or text that starts with no number throws ParseException, which yields 0.
            return formato().parse(String.valueOf(getText()).trim()).doubleValue();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Text set by code (a binding, numericValue) is no edit of the user's: the listener does not hear it. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // The finally clears the flag even when setText throws; otherwise later user edits would
        // go unheard.
        mDefinindo = true;
        try {
            super.setText(text, type);
        } finally {
            mDefinindo = false;
        }
    }

    public void setNumericValueDouble(double value) {
        // The value is shown with the mask's decimal places, so it may come back rounded.
        setText(formato().format(value));
    }

    public double getNumericValue() {
        return getNumericValueDouble();
    }

    public void setNumericValue(double value) {
        setNumericValueDouble(value);
    }
}
