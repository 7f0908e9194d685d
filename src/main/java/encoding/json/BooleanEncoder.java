package encoding.json;

import java.io.IOException;

/**
 * Encodes boolean to JSON.
 */
public final class BooleanEncoder implements a6.e {

    @Override
    public final void a(Object value, final Object context) throws IOException {
        // Both casts assume value is a Boolean and context an a6.f_2.
        Boolean booleanValue = (Boolean) value;
        ((a6.f_2) context).add(booleanValue);
    }
}
