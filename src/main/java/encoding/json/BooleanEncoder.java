package encoding.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Encodes boolean to JSON.
 */
public final class BooleanEncoder implements ValueEncoder {

    @Override
    public final void encode(Object value, final Object context) throws IOException {
        // Both casts assume value is a Boolean and context a ValueEncoderContext.
        Boolean booleanValue = (Boolean) value;
        ((ValueEncoderContext) context).add(booleanValue);
    }
}
