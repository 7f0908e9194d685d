/*
 * Gson adapter that reads a JSON object with optional lat, lon and zoom fields into a
 * FilialResult.Map. Any other JSON shape is consumed and gives a map with all three values null.
 */
package com.sc.mfclocal.util;

import com.sc.mfclocal.model.rest.results.FilialResult;

import com.google.gson.TypeAdapter;

import kotlin.NotImplementedError;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class MapFieldTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter out, Object value) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public final Object read(JsonReader input) throws java.io.IOException {
        // Token codes: 3 opens an object, 1 opens an array, 9 is a null value
        int token;
        // A null reader gives code 0, which falls to the last branch and builds an all-null map
        // without reading anything.
        if (input != null) {
            token = input.peek().ordinal() + 1;
        } else {
            token = 0;
        }
        Double lat = null;
        FilialResult.Map result;
        if (3 == token) {
            input.beginObject();
            Double lon = null;
            Integer zoom = null;

            while (input.hasNext()) {
                String key = input.nextName();
                // Explicit nulls are consumed and leave that field null, as absent keys do; a
                // repeated key keeps its last value.
                if (input.peek() == JsonToken.NULL) {
                    input.nextNull();
                    continue;
                }
                if (key == null) {
                    continue;
                }

                // Each case re-checks the exact key with equals, so another name with the same
                // hash is skipped like any unknown key. A value that cannot be read as the
                // expected number makes the reader throw.
                switch (key.hashCode()) {
                    case 106911:
                        if (key.equals("lat")) {
                            lat = input.nextDouble();
                        } else {
                            input.skipValue();
                        }
                        break;
                    case 107339:
                        if (key.equals("lon")) {
                            lon = input.nextDouble();
                        } else {
                            input.skipValue();
                        }
                        break;
                    case 3744723:
                        if (key.equals("zoom")) {
                            zoom = input.nextInt();
                        } else {
                            input.skipValue();
                        }
                        break;
                    default:
                        input.skipValue();
                        break;
                }
            }

            input.endObject();

            // Example: {"lat": 55.7, "zoom": 12, "x": 1} yields Map(55.7, null, 12).
            result = new FilialResult.Map(lat, lon, zoom);
        } else if (1 == token) {
            // skipValue consumes the whole array, so the reader is left positioned after it for
            // whatever encloses this value.
            input.skipValue();

            result = new FilialResult.Map(null,null,null);
        } else {
            if (input != null) {
                // A JSON null or any scalar is consumed as well, so the stream stays in step with
                // the enclosing reader.
                input.skipValue();
            }
            result = new FilialResult.Map(null,null,null);
        }

        return result;
    }
}
