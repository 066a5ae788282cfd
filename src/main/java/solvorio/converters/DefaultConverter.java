package solvorio.converters;

/** Passes values as they are; text read from a view reaches a String property as a String. */
public class DefaultConverter extends ValueConverter {

    @Override
    public Object convertToTarget(Object sourceValue, Class<?> targetType) {
        return converter(sourceValue, targetType);
    }

    @Override
    public Object convertToSource(Object targetValue, Class<?> sourceType) {
        return converter(targetValue, sourceType);
    }

    private static Object converter(Object valor, Class<?> tipo) {
        // Only a CharSequence bound to a String property becomes a String, e.g. an EditText's
        // Editable. Any other value, null included, passes unchanged.
        return valor instanceof CharSequence && tipo == String.class ? valor.toString() : valor;
    }
}
