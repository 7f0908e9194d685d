/*
 * Declares typed writes of one field each, identified by a FieldDescriptor. Every method may throw
 * IOException and returns a ValueWriter, so calls can be chained.
 */
package io.encoding;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    ValueWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ValueWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ValueWriter writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}
