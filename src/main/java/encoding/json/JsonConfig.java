/*
 * Holds the encoder registry that JsonEncoder hands to each JsonValueWriter: per-class object
 * encoders, per-class value encoders, the fallback for unmatched types and the null-skipping
 * switch. The constructor pre-registers value encoders for String, Boolean and Date. Each
 * registration puts a class into one map and removes it from the other, so a class is never in
 * both and the last registration wins.
 */
package encoding.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Config for {@link JsonEncoder}: object and value encoders by type, the fallback encoder
 * and whether null values are skipped.
 */
public final class JsonConfig
        implements EncoderConfig<JsonConfig> {
    public static final UnsupportedEncoder FALLBACK_ENCODER = new UnsupportedEncoder();
    public static final StringEncoder STRING_ENCODER = new StringEncoder();
    public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
    public static final DateEncoder DATE_ENCODER = new DateEncoder();

    /**
     * Both maps are public and are handed by reference to each JsonValueWriter, so changes made
     * here show in every later encode call.
     */
    public final HashMap<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

    public UnsupportedEncoder fallbackEncoder = FALLBACK_ENCODER;
    public boolean ignoreNullValues = false;

    public JsonConfig() {
        valueEncoders.put(String.class, STRING_ENCODER);
        objectEncoders.remove(String.class);

        valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        objectEncoders.remove(Boolean.class);

        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    /**
     * Registering an object encoder for a class that had a value encoder replaces it; for example,
     * registering Date here drops DATE_ENCODER.
     */
    public final JsonConfig registerEncoder(final Class type, final ObjectEncoder objectEncoder) {
        objectEncoders.put(type, objectEncoder);
        valueEncoders.remove(type);
        return this;
    }

    public final JsonConfig registerEncoder(final Class type, final ValueEncoder valueEncoder) {
        valueEncoders.put(type, valueEncoder);
        objectEncoders.remove(type);
        return this;
    }

    /**
     * Writes dates as ISO 8601 strings in UTC.
     */
    public static final class DateEncoder
            implements ValueEncoder {
        /**
         * One shared formatter; the static block sets UTC, so a Date at epoch millisecond 0 is
         * written as 1970-01-01T00:00:00.000Z.
         */
        public static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(final Object value, final Object context) throws IOException {
            Date date = (Date) value;
            ((ValueEncoderContext) context).add(ISO_FORMAT.format(date));
        }
    }
}
