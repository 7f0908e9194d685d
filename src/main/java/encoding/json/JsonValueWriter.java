package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Writer implementation for JSON encoding.
 */
public final class JsonValueWriter implements a6.d_2, a6.f_2 {
    /**
     * Once false, every checkOpen call throws.
     */
    public boolean open = true;
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, a6.c_2<?>> objectEncoders;
    public final Map<Class<?>, a6.e<?>> valueEncoders;
    public final a6.c_2<Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    /**
     * The maps are kept by reference, so later changes to them affect this writer.
     */
    @SuppressWarnings("unchecked")
    public JsonValueWriter(
            final Writer writer,
            final HashMap objectEncoders,
            final HashMap valueEncoders,
            final UnsupportedEncoder fallbackEncoder,
            final boolean ignoreNullValues
    ) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Goes through appendNamedValue, so a null object follows the ignoreNullValues rule.
     */
    @Override
    public final a6.d_2 a(final a6.b_2 descriptor,
                          final Object object) throws IOException {
        return appendNamedValue(object, descriptor.a);
    }

    @Override
    public final a6.f_2 add(final boolean value) throws IOException {
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final a6.f_2 b(final String value) throws IOException {
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Primitive fields cannot be null, so they are written even when ignoreNullValues is set.
     */
    @Override
    public final a6.d_2 c(final a6.b_2 descriptor,
                          final boolean value) throws IOException {
        final String name = descriptor.a;

        checkOpen();
        jsonWriter.name(name);

        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final a6.d_2 d(final a6.b_2 descriptor,
                          final int value) throws IOException {
        final String name = descriptor.a;

        checkOpen();
        jsonWriter.name(name);

        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final a6.d_2 e(final a6.b_2 descriptor,
                          final long value) throws IOException {
        final String name = descriptor.a;

        checkOpen();
        jsonWriter.name(name);

        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public final JsonValueWriter appendValue(final Object obj) throws IOException {
        // A null here, at top level or as an array or collection element, always writes JSON null;
        // only named values can be skipped.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        final Class<?> type = obj.getClass();

        // Check direct handlers.
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }

        // Check sequences.
        if (type.isArray()) {
            // byte[] becomes one Base64 string without line breaks, not an array; {1, 2, 3} gives
            // "AQID".
            if (obj instanceof byte[]) {
                checkOpen();
                jsonWriter.value(Base64.encodeToString((byte[]) obj, Base64.NO_WRAP));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (final int value : (int[]) obj) {
                    jsonWriter.value(value);
                }
            } else if (obj instanceof long[]) {
                for (final long value : (long[]) obj) {
                    checkOpen();
                    jsonWriter.value(value);
                }
            } else if (obj instanceof double[]) {
                for (final double value : (double[]) obj) {
                    jsonWriter.value(value);
                }
            } else if (obj instanceof boolean[]) {
                for (final boolean value : (boolean[]) obj) {
                    jsonWriter.value(value);
                }
            } else if (obj instanceof Number[]) {
                for (final Number value : (Number[]) obj) {
                    appendValue(value);
                }
            } else {
                for (final Object value : (Object[]) obj) {
                    appendValue(value);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // Array order follows the collection's iteration order.
        if (obj instanceof Collection) {
            final Collection<?> collection = (Collection<?>) obj;
            jsonWriter.beginArray();
            for (final Object value : collection) {
                appendValue(value);
            }
            jsonWriter.endArray();
            return this;
        }
        // Keys must be Strings; any other key type throws EncodingException naming the key and its
        // class.
        if (obj instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) obj;
            jsonWriter.beginObject();
            for (final Map.Entry<?, ?> entry : map.entrySet()) {
                final Object key = entry.getKey();
                try {
                    appendNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException ex) {
                    throw new EncodingException(String.format(
                            "Only String keys are currently supported in maps, got %s of type %s instead.", key,
                            key.getClass()), ex);
                }
            }
            jsonWriter.endObject();
            return this;
        }

        // Check object handlers.
        final a6.c_2 objectEncoder = objectEncoders.get(type);
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }

        // Check value handlers.
        final a6.e valueEncoder = this.valueEncoders.get(type);
        if (valueEncoder != null) {
            valueEncoder.a(obj, this);
            return this;
        }

        // Enums are written by name.
        if (obj instanceof Enum<?>) {
            final String value = ((Enum<?>) obj).name();
            checkOpen();
            jsonWriter.value(value);
            return this;
        }

        // An object is opened before the fallback runs; the default fallback throws, leaving it
        // unclosed.
        final a6.c_2 encoder = this.fallbackEncoder;
        jsonWriter.beginObject();
        encoder.a(obj, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * With ignoreNullValues a null value is omitted together with its name; otherwise it is
     * written as name: null.
     */
    public final JsonValueWriter appendNamedValue(final Object obj, final String name) throws IOException {
        if (ignoreNullValues) {
            if (obj == null) {
                return this;
            }

            checkOpen();
            jsonWriter.name(name);

            return appendValue(obj);
        }
        checkOpen();
        jsonWriter.name(name);

        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        return appendValue(obj);
    }

    public final void checkOpen() {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
