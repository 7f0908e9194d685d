/*
 * Writes a String value as-is into a firebase-encoders ValueEncoderContext.
 */
package encoding.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Encodes String to JSON.
 */
public final class StringEncoder implements ValueEncoder {

    /**
     * Both casts throw ClassCastException for a non-String value or a context that is not a
     * ValueEncoderContext.
     */
    @Override
    public final void encode(Object value, final Object context) throws IOException {
        ((ValueEncoderContext) context).add((String) value);
    }
}
