package app.repo;

import android.content.Context;
import android.content.SharedPreferences;

import app.flow.PreferenceProperty;
import app.repository.TokenStore;

/**
 * Keeps the push token under "token" in its own "firebase.prefs" file.
 */
public final class FirebaseTokenStore implements TokenStore {

    public static final ie.g_2<Object>[] delegatedProperties;

    public final PreferenceProperty tokenProperty;

    static {
        // A single entry, at index 0, which setToken uses.
        ie.g_2[] properties = new ie.g_2[1];
        properties[0] = new ee.l_2(FirebaseTokenStore.class, "token", "getToken()Ljava/lang/String;");
        delegatedProperties = properties;
    }

    public FirebaseTokenStore(Context context) {
        ee.i_2.e(context, "appContext");
        SharedPreferences sharedPreferences = context.getSharedPreferences("firebase.prefs", 0);
        ee.i_2.d(sharedPreferences, "prefs");
        this.tokenProperty = new PreferenceProperty(sharedPreferences, "token");
    }

    @Override
    public void setToken(String token) {
        // No null check here. The value is passed to PreferenceProperty as given.
        this.tokenProperty.setValue(this, delegatedProperties[0], token);
    }
}
