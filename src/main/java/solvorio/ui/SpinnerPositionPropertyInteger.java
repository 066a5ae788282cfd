/*
 * Exposes a Spinner's selected position as a trackable Integer property, so bindings reading it
 * re-run on each selection change.
 */
package solvorio.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import solvorio.trackable.Trackable;
import solvorio.utils.Property;

/** A Spinner's selected position as an Integer property. */
public class SpinnerPositionPropertyInteger extends Property<Integer> {
    /**
     * Protected so a subclass's getter tracks the same notifier that this listener fires.
     */
    protected final Trackable notifier = new Trackable();

    public SpinnerPositionPropertyInteger(final Spinner target) {
        propertyType = Integer.class;
        // Replaces any item-selected listener already on the spinner.
        target.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                notifier.updateTrackers();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the selection also counts as a change, so readers see the new position.
                notifier.updateTrackers();
            }
        });
        getter = () -> {
            notifier.track();
            return target.getSelectedItemPosition();
        };
        // Null clears the selection by asking for INVALID_POSITION.
        setter = value -> target.setSelection(value == null ? AdapterView.INVALID_POSITION : value);
    }
}
