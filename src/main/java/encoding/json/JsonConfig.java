package encoding.json;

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
        implements b6.a_2<JsonConfig> {
    public static final UnsupportedEncoder FALLBACK_ENCODER = new UnsupportedEncoder();
    public static final StringEncoder STRING_ENCODER = new StringEncoder();
    public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
    public static final DateEncoder DATE_ENCODER = new DateEncoder();

    /**
     * A type sits in at most one of these maps: registering it in one removes it from the other.
     */
    public final HashMap<Class<?>, a6.c_2<?>> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, a6.e<?>> valueEncoders = new HashMap<>();

    public UnsupportedEncoder fallbackEncoder = FALLBACK_ENCODER;
    public boolean ignoreNullValues = false;

    /**
     * String, Boolean and Date get value encoders by default, so they are written as bare values,
     * not objects.
     */
    public JsonConfig() {
        valueEncoders.put(String.class, STRING_ENCODER);
        objectEncoders.remove(String.class);

        valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        objectEncoders.remove(Boolean.class);

        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    /**
     * Registers an object encoder and drops any value encoder for the same type; returns this for
     * chaining.
     */
    public final b6.a_2 a(final Class type, final a6.c_2 objectEncoder) {
        objectEncoders.put(type, objectEncoder);
        valueEncoders.remove(type);
        return this;
    }

    /**
     * Writes dates as ISO 8601 strings in UTC.
     */
    public static final class DateEncoder
            implements a6.e {
        public static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // The pattern prints a literal 'Z', so formatting must be in UTC; the epoch gives
            // "1970-01-01T00:00:00.000Z".
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void a(final Object value, final Object context) throws IOException {
            Date date = (Date) value;
            ((a6.f_2) context).b(ISO_FORMAT.format(date));
        }
    }
}
