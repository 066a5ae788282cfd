package solvorio.utils;

/**
 * A value reached through a getter and a setter. A getter that reads something trackable makes
 * the bindings that read it follow its changes; errorShow shows a message about a value that
 * could not be taken, and clears it on null.
 */
public class Property<T> {

    /** When a view's property tells its readers of a change: on focus loss, or on every change. */
    public enum OnBlinding {
        FOCUS, CHANGE
    }

    /**
     * Object unless the constructor or a subclass sets it. ReflectedProperty takes the getter's
     * return type.
     */
    protected Class<?> propertyType = Object.class;
    protected Function<T> getter;
    protected Action<T> setter;
    protected Action<String> errorShow;

    /**
     * For subclasses that fill in getter and setter in their own constructors.
     */
    protected Property() {
    }

    public Property(Class<?> propertyType, Function<T> getter, Action<T> setter) {
        this.propertyType = propertyType;
        this.getter = getter;
        this.setter = setter;
    }

    public T getValue() {
        // With no getter the value reads as null.
        return getter == null ? null : getter.evaluate();
    }

    public void setValue(T value) {
        if (setter == null) {
            throw new UnsupportedOperationException("read-only property");
        }
        setter.invoke(value);
    }

    public Class<?> getPropertyType() {
        return propertyType;
    }

    public void showError(String message) {
        // With no errorShow the message is dropped.
        if (errorShow != null) {
            errorShow.invoke(message);
        }
    }
}
