/*
 * Declares writes of boolean and string array elements. Each returns an ArrayWriter so calls can
 * chain.
 */
package io.encoding;

import java.io.IOException;

public interface ArrayWriter {
    ArrayWriter add(boolean value) throws IOException;

    ArrayWriter addString(String value) throws IOException;
}
