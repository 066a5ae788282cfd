package solvorio.converters;

/** Turns a source's value into a target's, and back for TWO_WAY bindings. */
public abstract class ValueConverter {

    public abstract Object convertToTarget(Object sourceValue, Class<?> targetType);

    /**
     * A converter used by a one-way binding can keep this throwing default.
     */
    public Object convertToSource(Object targetValue, Class<?> sourceType) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " converts one way only");
    }
}
