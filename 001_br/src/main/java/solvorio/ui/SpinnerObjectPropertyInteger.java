package solvorio.ui;

import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * The selected item of a Spinner that lists enum constants, as the constant's ordinal; a value
 * that no item has selects nothing.
 */
public class SpinnerObjectPropertyInteger extends SpinnerPositionPropertyInteger {

    public SpinnerObjectPropertyInteger(final Spinner target) {
        super(target);
        getter = () -> {
            notifier.track();
            Object item = target.getSelectedItem();
            return item instanceof Enum ? ((Enum<?>) item).ordinal() : null;
        };
        setter = value -> {
            int posicao = AdapterView.INVALID_POSITION;
            for (int i = 0; value != null && i < target.getCount(); i++) {
                Object item = target.getItemAtPosition(i);
                if (item instanceof Enum && ((Enum<?>) item).ordinal() == value) {
                    posicao = i;
                }
            }
            target.setSelection(posicao);
        };
    }
}
