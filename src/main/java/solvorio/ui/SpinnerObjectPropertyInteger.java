package solvorio.ui;

import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * The selected item of a Spinner that lists enum constants, as the constant's ordinal. A value
 * that no item has leaves the selection where it is and is handed back until another item is
 * selected.
 */
public class SpinnerObjectPropertyInteger extends SpinnerPositionPropertyInteger {
    /**
     * fora holds a value no item has. posicaoFora is the position the setter left selected.
     */
    private Integer fora;
    private int posicaoFora;

    public SpinnerObjectPropertyInteger(final Spinner target) {
        super(target);
        getter = () -> {
            notifier.track();
            // Once the selection moves off that position, the held value is dropped and the item's
            // ordinal is read.
            if (target.getSelectedItemPosition() != posicaoFora) {
                fora = null;
            }
            Object item = target.getSelectedItem();
            return fora != null ? fora : item instanceof Enum ? ((Enum<?>) item).ordinal() : null;
        };
        setter = value -> {
            // Null asks for no selection. A value is first taken as absent, and the current
            // position kept.
            int posicao = value == null ? AdapterView.INVALID_POSITION : target.getSelectedItemPosition();
            fora = value;
            // If several items share the ordinal, the last one wins.
            for (int i = 0; value != null && i < target.getCount(); i++) {
                Object item = target.getItemAtPosition(i);
                if (item instanceof Enum && ((Enum<?>) item).ordinal() == value) {
                    posicao = i;
                    fora = null;
                }
            }
            posicaoFora = posicao;
            target.setSelection(posicao);
        };
    }
}
