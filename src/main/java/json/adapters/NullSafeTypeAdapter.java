/*
 * Wraps another TypeAdapter2 so that JSON nulls and Java nulls pass through without reaching it.
 */
package json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeTypeAdapter extends TypeAdapter2<Object> {

    public final TypeAdapter2 delegate;

    public NullSafeTypeAdapter(TypeAdapter2 typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonElement) throws IOException {
        if (jsonElement.peek() != JsonToken.NULL) {
            return this.delegate.read(jsonElement);
        }
        // Consumes the null token so the reader moves past it before null is returned.
        jsonElement.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter b, Object obj) throws IOException {
        // A null object is written as JSON null; the delegate only ever sees non-null values.
        if (obj == null) {
            b.nullValue();
        } else {
            this.delegate.write(b, obj);
        }
    }
}
