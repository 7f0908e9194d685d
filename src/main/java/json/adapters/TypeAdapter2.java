/*
 * Converts values of type T to and from JSON through Gson's streaming reader and writer.
 */
package json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter2<T> {

    public abstract T read(JsonReader jsonElement) throws IOException;

    public abstract void write(JsonWriter b, T obj) throws IOException;
}
