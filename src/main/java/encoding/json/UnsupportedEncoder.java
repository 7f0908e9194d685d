package encoding.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Used as a fallback encoder. Fails when requested to encode an object.
 */
public final class UnsupportedEncoder
        implements ObjectEncoder {

    /**
     * Always throws, so any object reaching this encoder aborts the whole encoding.
     */
    @Override
    public final void encode(Object obj, final Object context) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
