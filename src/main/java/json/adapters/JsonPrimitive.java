/*
 * Wraps one JSON scalar, held as a Number, String or Boolean, with a Character stored as a
 * one-character string. Reads convert between those forms on request, and equals and hashCode
 * compare numbers by value across boxed types, as longs for two integral values and as doubles
 * otherwise, keeping the two methods consistent.
 */
package json.adapters;

import java.math.BigInteger;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {
    /**
     * A boxed value's class is a wrapper class, so in setValue only the wrapper entries can match;
     * the primitive ones never do.
     */
    public static final Class<?>[] PRIMITIVE_AND_WRAPPER_TYPES = {
        Integer.TYPE,
        Long.TYPE,
        Short.TYPE,
        Float.TYPE,
        Double.TYPE,
        Byte.TYPE,
        Boolean.TYPE,
        Character.TYPE,
        Integer.class,
        Long.class,
        Short.class,
        Float.class,
        Double.class,
        Byte.class,
        Boolean.class,
        Character.class
    };

    public Object value;

    public JsonPrimitive(Boolean value) {
        setValue(value);
    }

    public JsonPrimitive(Number value) {
        setValue(value);
    }

    public JsonPrimitive(String value) {
        setValue(value);
    }

    /**
     * True only for a value held as an integer type; Float, Double, other Number types and number
     * strings are not integral.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        Object value = primitive.value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public JsonPrimitive deepCopy() {
        // Returns the same instance rather than a copy.
        return this;
    }

    public boolean getAsBoolean() {
        Object obj = this.value;
        // A Number or String goes through its string form, so "true" in any letter case gives true
        // and the number 1 gives false.
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        Object obj = this.value;
        // A string becomes a LazilyParsedNumber, parsed only when read; a Boolean value fails the
        // cast with ClassCastException.
        return obj instanceof String ? new LazilyParsedNumber((String) obj) : (Number) obj;
    }

    public String getAsString() {
        Object obj = this.value;
        return obj instanceof Number ? getAsNumber().toString() : obj instanceof Boolean ? ((Boolean) obj).toString() : (String) obj;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || JsonPrimitive.class != other.getClass()) {
            return false;
        }
        JsonPrimitive primitive = (JsonPrimitive) other;
        if (this.value == null) {
            return primitive.value == null;
        }
        if (isIntegral(this) && isIntegral(primitive)) {
            // Example: Integer 3 and Long 3L both become 3 and are equal.
            return getAsNumber().longValue() == primitive.getAsNumber().longValue();
        }
        Object obj = this.value;
        if (obj instanceof Number && primitive.value instanceof Number) {
            double first = getAsNumber().doubleValue();
            double second = primitive.getAsNumber().doubleValue();
            // two NaN values count as equal
            return first == second || (Double.isNaN(first) && Double.isNaN(second));
        }
        // Non-numbers, or a number against a string, fall to the value's own equals, so Integer 1
        // and "1" differ.
        return obj.equals(primitive.value);
    }

    @Override
    public int hashCode() {
        long bits;
        if (this.value == null) {
            // A null value hashes to a fixed 31, matching equals, where two null values are equal.
            return 31;
        }
        // Numbers hash by their double value, as equals compares an integral with another number as
        // doubles (Integer 1 equals Double 1.0); + 0.0 turns -0.0, which equals 0.0, into 0.0.
        if (isIntegral(this)) {
            bits = Double.doubleToLongBits(getAsNumber().longValue());
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            bits = Double.doubleToLongBits(getAsNumber().doubleValue() + 0.0);
        }
        return (int) (bits ^ (bits >>> 32));
    }

    public void setValue(Object value) {
        if (value instanceof Character) {
            this.value = String.valueOf(((Character) value).charValue());
            return;
        }
        boolean valid = (value instanceof Number) || (value instanceof String);
        // Past the Number and String test, only a Boolean can pass the table scan below.
        if (!valid) {
            Class<?> valueClass = value.getClass();
            Class<?>[] types = PRIMITIVE_AND_WRAPPER_TYPES;
            int length = types.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                if (types[index].isAssignableFrom(valueClass)) {
                    valid = true;
                    break;
                }
                index++;
            }
        }
        // An invalid type makes checkArgument throw IllegalArgumentException, leaving value
        // unchanged.
        $Gson$Preconditions.checkArgument(valid);
        this.value = value;
    }
}
