package json.adapters;

import json.stream.JsonReader;
import json.stream.JsonWriter;

/**
 * Converts one T between a JSON stream and Java. NullSafeTypeAdapter wraps one of these to handle
 * nulls.
 */
public abstract class TypeAdapter2<T> {

    public abstract T read(JsonReader jsonElement);

    public abstract void write(JsonWriter b, T obj);
}
