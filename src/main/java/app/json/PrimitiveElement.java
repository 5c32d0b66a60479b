/*
 * Holds one JSON string, number or boolean and compares values by JSON meaning rather than by Java
 * type. Integral numbers compare and hash by their long value, other numbers by their double
 * value, and strings and booleans by ordinary equals, so Integer 7 and Long 7 are equal and both
 * hash to 7.
 */
package app.json;

import static java.util.Objects.requireNonNull;

import com.google.gson.internal.LazilyParsedNumber;
import java.io.Serializable;
import java.math.BigInteger;

public final class PrimitiveElement extends SerializableElement {

    /**
     * Set once from a non-null String, Number or Boolean; each constructor throws
     * NullPointerException on null.
     */
    public final Serializable value;

    public PrimitiveElement(Number number) {
        this.value = requireNonNull(number);
    }

    public PrimitiveElement(String str) {
        this.value = requireNonNull(str);
    }

    public PrimitiveElement(Boolean bool) {
        this.value = requireNonNull(bool);
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count; a Double or a LazilyParsedNumber value
     * is not integral, so it takes the double comparison in equals.
     */
    public static boolean isIntegral(PrimitiveElement primitiveElement) {
        Serializable serializable = primitiveElement.value;

        return serializable instanceof Number &&
                (serializable instanceof BigInteger ||
                        serializable instanceof Long ||
                        serializable instanceof Integer ||
                        serializable instanceof Short ||
                        serializable instanceof Byte);
    }

    public final Number getNumber() {
        // A string value is wrapped in LazilyParsedNumber rather than parsed here. A Boolean value fails
        // the cast with a ClassCastException.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    /**
     * A number goes through getNumber and uses its own toString, and a boolean becomes "true" or
     * "false".
     */
    public final String getAsString() {
        return value instanceof Number ? getNumber().toString() : value instanceof Boolean ? ((Boolean) value).toString() : (String) value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PrimitiveElement primitiveElement = (PrimitiveElement) obj;

        if (value == null) {
            return primitiveElement.value == null;
        }

        if (isIntegral(this) && isIntegral(primitiveElement)) {
            return getNumber().longValue() == primitiveElement.getNumber().longValue();
        }

        // Mixed kinds such as Integer 1 and Double 1.0 reach this point and compare as doubles;
        // NaN is made equal to NaN, which == alone would not do.
        if (value instanceof Number && primitiveElement.value instanceof Number) {
            double num1 = getNumber().doubleValue();
            double num2 = primitiveElement.getNumber().doubleValue();

            return num1 == num2 || Double.isNaN(num1) && Double.isNaN(num2);
        }

        // A string never equals a number or boolean here, not even "1" and 1, because
        // String.equals rejects other types.
        return value.equals(primitiveElement.value);
    }

    @Override
    public final int hashCode() {
        if (value == null) {
            return 31;
        }

        if (isIntegral(this)) {
            long num = getNumber().longValue();
            // Folds the high 32 bits onto the low ones, as Long.hashCode does; a value of 7 hashes
            // to 7.
            return (int) (num ^ (num >>> 32));
        }

        if (value instanceof Number) {
            long num = Double.doubleToLongBits(getNumber().doubleValue());
            return (int) (num ^ (num >>> 32));
        }

        return value.hashCode();
    }
}
