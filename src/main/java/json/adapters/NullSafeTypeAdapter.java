package json.adapters;

import json.stream.JsonReader;
import json.stream.JsonWriter;

/**
 * The delegate never sees a JSON null on read or a Java null on write. Both are handled here.
 */
public final class NullSafeTypeAdapter extends TypeAdapter2<Object> {

    public final TypeAdapter2 delegate;

    public NullSafeTypeAdapter(TypeAdapter2 typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonElement) {
        // 9 marks a null as the next token
        if (jsonElement.a0() != 9) {
            return this.delegate.read(jsonElement);
        }
        jsonElement.W();
        return null;
    }

    @Override
    public final void write(JsonWriter b, Object obj) {
        if (obj == null) {
            b.x();
        } else {
            this.delegate.write(b, obj);
        }
    }
}
