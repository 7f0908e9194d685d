/*
 * Persists a single token string in its own "firebase.prefs" preference file through a
 * PreferenceProperty keyed "token"; setToken is the only operation, and it writes through that
 * property.
 */
package app.repo;

import android.content.Context;
import android.content.SharedPreferences;

import app.flow.PreferenceProperty;
import app.repository.TokenStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class FirebaseTokenStore implements TokenStore {

    public static final KProperty<Object>[] delegatedProperties;

    public final PreferenceProperty tokenProperty;

    static {
        // The one KProperty entry describes "token" and is passed to setValue as the delegated
        // property handle, so index 0 has to stay in step with tokenProperty.
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(FirebaseTokenStore.class, "token", "getToken()Ljava/lang/String;", 0);
        delegatedProperties = properties;
    }

    public FirebaseTokenStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("firebase.prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        this.tokenProperty = new PreferenceProperty(sharedPreferences, "token");
    }

    @Override
    public void setToken(String token) {
        this.tokenProperty.setValue(this, delegatedProperties[0], token);
    }
}
