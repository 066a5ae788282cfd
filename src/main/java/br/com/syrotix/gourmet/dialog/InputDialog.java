package br.com.syrotix.gourmet.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

/** Asks for a value (a whole number, a decimal one or a text); onOk runs when the user confirms. */
public class InputDialog {

    public enum InputDialogType {
        NUMERO, DECIMAL, TEXTO
    }

    /**
     * Created by ShowDialog. The getters read it, so call them afterwards, for instance from onOk.
     */
    private EditText mEdit;
    private String mValor;

    /** The value the field starts with. */
    void setValor(String valor) {
        mValor = valor;
    }

    public void ShowDialog(Activity activity, String titulo, InputDialogType tipo, final View.OnClickListener onOk) {
        mEdit = new EditText(activity);
        // NUMERO takes digits only and DECIMAL adds the separator. TEXTO is multi-line text with
        // capitalised sentences.
        mEdit.setInputType(tipo == InputDialogType.NUMERO ? InputType.TYPE_CLASS_NUMBER
                : tipo == InputDialogType.DECIMAL ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // A start value comes selected, so the first key typed replaces it.
        if (mValor != null) {
            mEdit.setText(mValor);
            mEdit.selectAll();
        }
        // onOk receives the OK button, not the field, so read the value through the getters.
        new AlertDialog.Builder(activity)
                .setTitle(titulo)
                .setView(mEdit)
                .setPositiveButton("OK", (dialog, botao) -> onOk.onClick(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)))
                .setNegativeButton("Cancelar", null)
                .show();
    }

    public String getValue() {
        return mEdit.getText().toString().trim();
    }

    /** The typed whole number; null when nothing was typed. */
    public Integer getValueInt() {
        // Text that is not a whole number throws NumberFormatException.
        return getValue().isEmpty() ? null : Integer.valueOf(getValue());
    }

    /** The typed number, with a comma or a point for decimals; 0 when nothing was typed. */
    public Float getValueDecimal() {
        // Example: "0,35" becomes 0.35f.
        return getValue().isEmpty() ? 0f : Float.valueOf(getValue().replace(',', '.'));
    }
}
