/*
 * Names a field for the encoding writers, with a map of extra properties keyed by class. equals
 * and hashCode both cover the name and the properties, so descriptors with the same name but
 * different properties differ. of builds a descriptor with an empty property map. toString lists
 * only the property values.
 */
package io.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // name must be non-null. equals and hashCode call its methods directly, and the
        // constructor does not check it.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public int hashCode() {
        // For example, with an empty property map the hash is 31 times the name's hash plus the
        // empty map's hash.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.i("FieldDescriptor{name=");
        builder.append(this.name);
        builder.append(", properties=");
        builder.append(this.properties.values());
        builder.append("}");
        return builder.toString();
    }
}
