package json.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import app.typetoken.TypeToken;

import org.junit.Test;

public class JsonAdaptersTest {
    static final class IntAdapter extends TypeAdapter2<Integer> {
        @Override
        public Integer read(JsonReader in) throws IOException {
            return in.nextInt();
        }

        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            out.value(value);
        }
    }

    @Test
    public void nullSafeAdapterHandlesNullsBothWays() throws IOException {
        NullSafeTypeAdapter adapter = new NullSafeTypeAdapter(new IntAdapter());
        JsonReader in = new JsonReader(new StringReader("[null,5]"));
        in.beginArray();
        assertNull(adapter.read(in));
        assertEquals(5, adapter.read(in));

        StringWriter text = new StringWriter();
        JsonWriter out = new JsonWriter(text);
        out.beginArray();
        adapter.write(out, null);
        adapter.write(out, 7);
        out.endArray();
        out.close();
        assertEquals("[null,7]", text.toString());
    }

    @Test
    public void primitivesCompareIntegralsAsLongsAndOthersAsDoubles() {
        assertEquals(new JsonPrimitive(5), new JsonPrimitive(5L));
        assertEquals(new JsonPrimitive(5).hashCode(), new JsonPrimitive(5L).hashCode());
        assertEquals(new JsonPrimitive(1), new JsonPrimitive(1.0));
        assertEquals(new JsonPrimitive(1).hashCode(), new JsonPrimitive(1.0).hashCode());
        assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Double.NaN));
        assertFalse(new JsonPrimitive("1").equals(new JsonPrimitive(1)));
        assertTrue(new JsonPrimitive("TRUE").getAsBoolean());
        assertFalse(new JsonPrimitive("yes").getAsBoolean());
        assertEquals(12, new JsonPrimitive("12").getAsNumber().intValue());
    }

    @Test
    public void typeTokenCapturesTheTypeArgument() {
        TypeToken<List<String>> token = new TypeToken<List<String>>() {};
        assertEquals(List.class, token.rawType);
        assertEquals("java.util.List<java.lang.String>", token.toString());
        assertEquals(token, new TypeToken<Object>(token.type));
        assertThrows(RuntimeException.class, () -> new TypeToken() {});
    }
}
