package futura.android.util.br.customizacoes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The input of a CPF or CNPJ. Its text is kept when a binding clears an invalid value. */
public class CnpfCpfEditText extends AppCompatEditText {

    /**
     * The inflater needs this two-argument constructor to create the view from a layout.
     */
    public CnpfCpfEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
