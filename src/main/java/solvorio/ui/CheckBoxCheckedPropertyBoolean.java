package solvorio.ui;

import android.widget.CheckBox;

import solvorio.trackable.Trackable;
import solvorio.utils.Property;

/** A CheckBox's checked state as a Boolean property; readers are told on each check change. */
public class CheckBoxCheckedPropertyBoolean extends Property<Boolean> {
    private final Trackable notifier = new Trackable();

    public CheckBoxCheckedPropertyBoolean(final CheckBox target) {
        propertyType = Boolean.class;
        // Every check change, whether from the user or from the setter, tells the readers.
        target.setOnCheckedChangeListener((botao, marcado) -> notifier.updateTrackers());
        getter = () -> {
            notifier.track();
            return target.isChecked();
        };
        // Null unchecks the box.
        setter = value -> target.setChecked(value != null && value);
    }
}
