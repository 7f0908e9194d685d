/*
 * Produces a TypeAdapter2 for the given type token, using the supplied Gson.
 */
package json.adapters;

import com.google.gson.Gson;

import app.typetoken.TypeToken;

public interface TypeAdapterFactory {

    <T> TypeAdapter2<T> create(Gson gson, TypeToken<T> typeToken);
}
