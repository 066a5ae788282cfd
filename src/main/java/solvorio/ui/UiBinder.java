/*
 * Each public overload ends in a new Binding. View overloads look the view up by id and go through
 * the private bind, which wraps both view and model in reflected properties. Overloads without a
 * converter use DefaultConverter. Because the Binding constructor copies the value at once, the
 * target is set before bind returns.
 */
package solvorio.ui;

import android.app.Activity;
import android.view.View;

import solvorio.Binding;
import solvorio.BindingMode;
import solvorio.converters.DefaultConverter;
import solvorio.converters.ValueConverter;
import solvorio.utils.Property;
import solvorio.utils.ReflectedProperty;

/**
 * Binds a view's property, or a Property object, to a property of a model found by name
 * (Name reaches getName/setName). A view's property is named the same way ("Text" is
 * getText/setText, "Adapter" is getAdapter/setAdapter).
 */
public final class UiBinder {

    /**
     * Only static methods, so no instances.
     */
    private UiBinder() {
    }

    public static Binding bind(Activity activity, int targetViewId, String targetProperty, Object source, String sourceProperty,
                               BindingMode mode, ValueConverter converter) {
        // A view id that findViewById does not find gives null, and the reflected property then
        // fails with NullPointerException on getClass.
        return bind(activity.findViewById(targetViewId), targetProperty, source, sourceProperty, mode, converter);
    }

    public static Binding bind(Activity activity, int targetViewId, String targetProperty, Object source, String sourceProperty,
                               BindingMode mode) {
        return bind(activity, targetViewId, targetProperty, source, sourceProperty, mode, new DefaultConverter());
    }

    public static Binding bind(View root, int targetViewId, String targetProperty, Object source, String sourceProperty,
                               BindingMode mode, ValueConverter converter) {
        return bind(root.findViewById(targetViewId), targetProperty, source, sourceProperty, mode, converter);
    }

    public static Binding bind(View root, int targetViewId, String targetProperty, Object source, String sourceProperty,
                               BindingMode mode) {
        return bind(root, targetViewId, targetProperty, source, sourceProperty, mode, new DefaultConverter());
    }

    /**
     * The target is used as given, and only the source is found by name. The converter is always
     * DefaultConverter.
     */
    public static Binding bind(Property<?> target, Object source, String sourceProperty, BindingMode mode) {
        return new Binding(target, new ReflectedProperty(source, sourceProperty), mode, new DefaultConverter());
    }

    private static Binding bind(View view, String targetProperty, Object source, String sourceProperty, BindingMode mode,
                                ValueConverter converter) {
        // A model or view without a get method for the name throws IllegalArgumentException here.
        // A missing setter only leaves that side read-only.
        return new Binding(new ReflectedProperty(view, targetProperty), new ReflectedProperty(source, sourceProperty), mode, converter);
    }
}
