/*
 * Records a generic type as a canonical Type, using Gson's $Gson$Types, together with its raw
 * class. The type comes either from an anonymous subclass's type argument or from a Type passed
 * in. Equality compares the canonical types, and the hash is computed once from the same type.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {

    public final Class<? super T> rawType;
    public final Type type;
    /**
     * Computed from type at construction, so tokens that are equal through type also share a hash.
     */
    public final int hashCode_;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken)
                && $Gson$Types.equals(this.type, ((TypeToken) obj).type);
    }

    /**
     * For example, new TypeToken<List<String>>(){} yields List<String> with raw type List. Calling
     * new TypeToken() directly gives Object as the superclass, which is a Class, so it throws.
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode_ = this.type.hashCode();
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode_ = this.type.hashCode();
    }

    @Override
    public final int hashCode() {
        return this.hashCode_;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
