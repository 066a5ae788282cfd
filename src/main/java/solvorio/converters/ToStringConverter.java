/*
 * Shows a value as text for a view and parses the view's text back into the source property's
 * type.
 */
package solvorio.converters;

import java.math.BigDecimal;
import java.text.Format;
import java.text.ParseException;

/** Shows a value as text, through a number format when given one; reads the text back by it. */
public class ToStringConverter extends ValueConverter {
    private final Format mFormat;

    /**
     * Without a format, values are shown with toString and read back as plain decimal text.
     */
    public ToStringConverter() {
        this(null);
    }

    public ToStringConverter(Format format) {
        mFormat = format;
    }

    @Override
    public Object convertToTarget(Object sourceValue, Class<?> targetType) {
        // A null value skips the format, and the concatenation below yields the text "null".
        if (mFormat != null && sourceValue != null) {
            return mFormat.format(sourceValue);
        }
        return "" + sourceValue;
    }

    @Override
    public Object convertToSource(Object targetValue, Class<?> sourceType) {
        // A null target value is read as empty text.
        String texto = targetValue == null ? "" : targetValue.toString();
        if (sourceType == String.class || sourceType == CharSequence.class) {
            return texto;
        }
        BigDecimal numero;
        try {
            // Without a format, text that is no decimal makes BigDecimal throw
            // NumberFormatException, which reaches the binding as the property's error. A
            // ParseException from the format is rewrapped because it is checked.
            numero = mFormat != null ? new BigDecimal(mFormat.parseObject(texto).toString()) : new BigDecimal(texto.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        if (sourceType == Float.class || sourceType == float.class) {
            return numero.floatValue();
        }
        if (sourceType == Double.class || sourceType == double.class) {
            return numero.doubleValue();
        }
        if (sourceType == Integer.class || sourceType == int.class) {
            // intValue drops the fraction, so "12.5" reaches an int property as 12.
            return numero.intValue();
        }
        // Any other source type gets the text unchanged.
        return texto;
    }
}
