package encoding.json;

import java.io.IOException;
import java.io.Writer;

/**
 * Encoder of JSON.
 */
public final class JsonEncoder {
    public final JsonConfig config;

    public JsonEncoder(final JsonConfig config) {
        this.config = config;
    }

    /**
     * Encodes an object to JSON and writes it to a supplied writer.
     * @throws IOException in case of problems with the writer.
     */
    public final void encode(final Object value, final Writer writer) throws IOException {
        // A new writer per call, so no nesting state carries over between encodes; the encoder
        // maps are shared with config, not copied.
        final JsonValueWriter jsonValueWriter = new JsonValueWriter(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
        );
        // checkOpen throws IllegalStateException if the writer's open flag was cleared during
        // encoding.
        jsonValueWriter.appendValue(value).checkOpen();
        // Flush so that everything buffered reaches the writer.
        jsonValueWriter.jsonWriter.flush();
    }
}
