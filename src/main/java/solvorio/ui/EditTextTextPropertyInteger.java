package solvorio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import solvorio.trackable.Trackable;
import solvorio.utils.ObjectUtilities;
import solvorio.utils.Property;

/**
 * An EditText's text as an Integer property. Readers are told on focus loss or on every edit,
 * depending on the OnBlinding mode; text that is no integer is refused, and the binding shows
 * that as the field's error until the text is an integer again.
 */
public class EditTextTextPropertyInteger extends Property<Integer> {
    private final Trackable notifier = new Trackable();

    public EditTextTextPropertyInteger(EditText target) {
        this(target, OnBlinding.FOCUS);
    }

    public EditTextTextPropertyInteger(final EditText target, OnBlinding onBlinding) {
        propertyType = Integer.class;
        if (onBlinding == OnBlinding.CHANGE) {
            target.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    notifier.updateTrackers();
                }
            });
        } else {
            // FOCUS mode replaces any focus listener the view had. Readers hear nothing while the
            // field keeps focus.
            target.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    notifier.updateTrackers();
                }
            });
        }
        getter = () -> {
            notifier.track();
            Integer valor;
            try {
                valor = Integer.valueOf(target.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Empty or blank text also fails. This message replaces the parser's so the
                // binding can show it as the field's error.
                throw new NumberFormatException("Informe um número inteiro.");
            }
            // Only a successful read clears the error.
            target.setError(null);
            return valor;
        };
        setter = value -> {
            String texto = value == null ? "" : value.toString();
            // Equal text is left as typed, keeping the cursor. In CHANGE mode, skipping setText
            // also keeps the readers from being told again.
            if (!ObjectUtilities.equals(texto, target.getText().toString())) {
                target.setError(null);
                target.setText(texto);
            }
        };
        errorShow = message -> target.setError(message);
    }
}
