/*
 * Checks JsonEncoder against a JsonConfig: built-in handling of plain values, lists, dates, enums,
 * byte arrays and nulls, the ignoreNullValues option, and an ObjectEncoder registered for a type
 * the encoder does not know. Slot is a small class with no built-in handling, so it encodes only
 * after registration. encode writes one value to a fresh StringWriter with a new encoder.
 */
package encoding.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonEncoderTest {
    static final class Slot {
        final int id;
        final String window;

        Slot(int id, String window) {
            this.id = id;
            this.window = window;
        }
    }

    static String encode(JsonConfig config, Object value) throws IOException {
        StringWriter out = new StringWriter();
        new JsonEncoder(config).encode(value, out);
        return out.toString();
    }

    @Test
    public void writesValuesCollectionsDatesEnumsAndBytes() throws IOException {
        // LinkedHashMap keeps insertion order, which the expected string relies on.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", "Окно 1");
        map.put("count", 3);
        map.put("open", true);
        map.put("ids", Arrays.asList(1, 2));
        // Date(0) is written as the epoch in ISO 8601 UTC with milliseconds.
        map.put("when", new Date(0));
        map.put("unit", TimeUnit.SECONDS);
        // Byte arrays become Base64: the bytes 1, 2, 3 give AQID.
        map.put("raw", new byte[]{1, 2, 3});
        // By default a null value is written as null.
        map.put("none", null);
        assertEquals("{\"name\":\"Окно 1\",\"count\":3,\"open\":true,\"ids\":[1,2],"
                + "\"when\":\"1970-01-01T00:00:00.000Z\",\"unit\":\"SECONDS\",\"raw\":\"AQID\",\"none\":null}",
                encode(new JsonConfig(), map));
    }

    @Test
    public void ignoreNullValuesDropsNamedNullsOnly() throws IOException {
        JsonConfig config = new JsonConfig();
        config.ignoreNullValues = true;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", null);
        // Only the null map entry a is dropped; a null inside a list stays, since it has no name.
        map.put("b", Arrays.asList(null, "x"));
        assertEquals("{\"b\":[null,\"x\"]}", encode(config, map));
    }

    @Test
    public void registeredObjectEncoderWritesFieldsAndUnknownTypesFail() throws IOException {
        JsonConfig config = new JsonConfig();
        // Fields are written in the order of the add calls.
        config.registerEncoder(Slot.class, (ObjectEncoder<Slot>) (slot, ctx) ->
                ctx.add(FieldDescriptor.of("id"), slot.id).add(FieldDescriptor.of("window"), slot.window));
        assertEquals("[{\"id\":7,\"window\":\"2\"}]", encode(config, Collections.singletonList(new Slot(7, "2"))));

        // Without a registered encoder, Slot fails with EncodingException.
        assertThrows(EncodingException.class, () -> encode(new JsonConfig(), new Slot(1, "1")));
        // A map keyed by an Integer also fails.
        assertThrows(EncodingException.class, () -> encode(new JsonConfig(), Collections.singletonMap(1, "x")));
    }
}
