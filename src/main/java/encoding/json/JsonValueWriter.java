/*
 * Turns an object graph into JSON through one android JsonWriter, acting both as the context
 * object encoders use to add named fields and as the context value encoders use to add single
 * values. appendValue picks a form in fixed order: null, Number, arrays, Collection, Map, a
 * registered ObjectEncoder, a registered ValueEncoder, enum name, then the fallback encoder.
 * Object encoders and the fallback are wrapped in beginObject/endObject, so they add named fields;
 * value encoders write one bare value. Named writes go through appendNamedValue, which applies
 * ignoreNullValues, and many writes first call checkOpen.
 */
package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Writer implementation for JSON encoding.
 */
public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * While this is false, checkOpen throws IllegalStateException, so every write guarded by it
     * fails.
     */
    public boolean open = true;
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * With the default JsonConfig this is an UnsupportedEncoder, which throws EncodingException
     * naming the object's class.
     */
    public final ObjectEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    /**
     * The maps are stored by reference, so they reflect the JsonConfig they came from.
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

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor,
                          final Object object) throws IOException {
        // Delegates to appendNamedValue so object fields follow the same null and ignoreNullValues
        // rules as map entries.
        return appendNamedValue(object, descriptor.getName());
    }

    @Override
    public final ValueEncoderContext add(final boolean value) throws IOException {
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(final String value) throws IOException {
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor,
                          final boolean value) throws IOException {
        final String name = descriptor.getName();

        checkOpen();
        // A name must precede its value, and these descriptor overloads fit only while an object
        // is open, as inside an ObjectEncoder that appendValue wrapped in beginObject/endObject.
        jsonWriter.name(name);

        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor,
                          final int value) throws IOException {
        final String name = descriptor.getName();

        checkOpen();
        jsonWriter.name(name);

        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor,
                          final long value) throws IOException {
        final String name = descriptor.getName();

        checkOpen();
        jsonWriter.name(name);

        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public final JsonValueWriter appendValue(final Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        final Class<?> type = obj.getClass();

        // Check direct handlers.
        if (obj instanceof Number) {
            // Numbers are handled before any registry lookup, so an encoder registered for Integer
            // or any other Number class is never used.
            jsonWriter.value((Number) obj);
            return this;
        }

        // Check sequences.
        if (type.isArray()) {
            // A byte array becomes one Base64 string without line breaks instead of a JSON array;
            // for example bytes 1, 2, 3 give "AQID".
            if (obj instanceof byte[]) {
                checkOpen();
                jsonWriter.value(Base64.encodeToString((byte[]) obj, Base64.NO_WRAP));
                return this;
            }
            // Other arrays become JSON arrays; primitive elements are written directly, while
            // Number[] and other object arrays recurse through appendValue so each element, null
            // included, gets the full dispatch.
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
        if (obj instanceof Collection) {
            final Collection<?> collection = (Collection<?>) obj;
            // Elements are written in the collection's iteration order.
            jsonWriter.beginArray();
            for (final Object value : collection) {
                appendValue(value);
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) obj;
            jsonWriter.beginObject();
            for (final Map.Entry<?, ?> entry : map.entrySet()) {
                final Object key = entry.getKey();
                try {
                    // Map keys become field names and must be Strings; any other key type ends in
                    // EncodingException carrying the key, its class and the ClassCastException as
                    // cause. Entries keep the map's iteration order.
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
        final ObjectEncoder objectEncoder = objectEncoders.get(type);
        // Lookup uses the exact runtime class, so a subclass of a registered type is not matched
        // and falls through to the later checks.
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }

        // Check value handlers.
        final ValueEncoder valueEncoder = this.valueEncoders.get(type);
        // A value encoder writes one bare value, so no object is opened around it; String, Boolean
        // and Date land here under the default config.
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }

        // Enums are written by name.
        if (obj instanceof Enum<?>) {
            // Enums are checked after both registries, so an encoder registered for an enum class
            // takes precedence; otherwise a constant RED is written as "RED".
            final String value = ((Enum<?>) obj).name();
            checkOpen();
            jsonWriter.value(value);
            return this;
        }

        final ObjectEncoder encoder = this.fallbackEncoder;
        // Reached only when nothing above matched; with the default fallback this throws
        // EncodingException naming the class and ends the encode call.
        jsonWriter.beginObject();
        encoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
    }

    public final JsonValueWriter appendNamedValue(final Object obj, final String name) throws IOException {
        // With ignoreNullValues a null field is dropped together with its name; without it the
        // name is written followed by null, so a null field email gives nothing versus
        // "email":null.
        if (ignoreNullValues) {
            if (obj == null) {
                return this;
            }

            checkOpen();
            jsonWriter.name(name);

            // Non-null values go through appendValue after the name, so nested objects, arrays and
            // registered encoders all work for fields.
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

    // The members below complete the library interfaces; nothing in the app calls them.
    @Override
    public final ObjectEncoderContext add(final String name, final Object value) throws IOException {
        return appendNamedValue(value, name);
    }

    @Override
    public final ObjectEncoderContext add(final String name, final double value) throws IOException {
        checkOpen();
        jsonWriter.name(name);
        // Routes through add(double) so the value gets the same checkOpen guard as a bare double.
        add(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final String name, final int value) throws IOException {
        // The int, long and boolean name overloads wrap the name in a FieldDescriptor and reuse
        // the descriptor overloads above.
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(final String name, final long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(final String name, final boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor, final float value) throws IOException {
        // Floats are widened to double before writing, so 0.1f is written as 0.10000000149011612.
        return add(descriptor.getName(), (double) value);
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor, final double value) throws IOException {
        return add(descriptor.getName(), value);
    }

    @Override
    public final ObjectEncoderContext inline(final Object value) throws IOException {
        // Inline and nested contexts are refused; the descriptor form of nested delegates to the
        // name form, so it throws the same EncodingException.
        throw new EncodingException("Inline values are not supported");
    }

    @Override
    public final ObjectEncoderContext nested(final String name) throws IOException {
        throw new EncodingException("Nested contexts are not supported");
    }

    @Override
    public final ObjectEncoderContext nested(final FieldDescriptor descriptor) throws IOException {
        return nested(descriptor.getName());
    }

    @Override
    public final ValueEncoderContext add(final float value) throws IOException {
        return add((double) value);
    }

    @Override
    public final ValueEncoderContext add(final double value) throws IOException {
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(final int value) throws IOException {
        // Ints are widened to long and share the long path.
        return add((long) value);
    }

    @Override
    public final ValueEncoderContext add(final long value) throws IOException {
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(final byte[] bytes) throws IOException {
        // Bytes go through appendValue, so a value encoder adding bytes writes a Base64 string.
        return appendValue(bytes);
    }

    /**
     * Depends only on the open flag.
     */
    public final void checkOpen() {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
