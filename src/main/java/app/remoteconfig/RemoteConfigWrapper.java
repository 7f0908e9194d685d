package app.remoteconfig;

import android.util.Log;

import app.callback.ConfigFetchCallback;
import app.config.RegionConfigHolder;
import logging.RemoteConfigLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p6.b_2;
import q6.f_2;
import td.e;
import w3.j_2;

/**
 * Wraps the remote config instance. Construction registers string defaults for three keys, sets a
 * one-hour minimum fetch interval and attaches ConfigFetchCallback.
 */
public final class RemoteConfigWrapper {
  public final b_2 remoteConfig;

  public RemoteConfigWrapper() {
    b_2 firebaseRemoteConfig =
        c5.c_2.c().b(p6.g_2.class).c();

    this.remoteConfig = firebaseRemoteConfig;

    b_2 firebaseRemoteConfig2 = this.remoteConfig;
    // These key strings must match the ones the getters read, such as
    // nso_show_where_to_register_widget.
    e[] pairs = new e[]{
        new e<>("test_42", 12),
        new e<>("nso_show_where_to_register_widget", Boolean.FALSE),
        new e<>("kbr_show_screens_with_article", Boolean.FALSE)};
    // Insertion order is kept, and a repeated key would keep only its last value.
    Map<String, Object> defaults = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(3));
    for (e pair : pairs) {
      defaults.put((String) pair.s, pair.t);
    }

    // Every default is stored as text, for example 12 becomes "12" and Boolean.FALSE becomes
    // "false". A null value would throw at toString.
    Map<String, String> defaultsStrings = new HashMap<>();

    for (Map.Entry<String, Object> entry : defaults.entrySet()) {
      Object value = entry.getValue();
      if (value instanceof byte[]) {
        byte[] bytesValue = (byte[]) value;
        defaultsStrings.put(entry.getKey(), new String(bytesValue));
      } else {
        defaultsStrings.put(entry.getKey(), value.toString());
      }
    }

    // If the JSON conversion fails this stays null and no defaults are stored.
    f_2 container = null;

    try {
      container = new f_2(
          new JSONObject(defaultsStrings),
          f_2.f,
          new JSONArray(),
          new JSONObject());
    } catch (JSONException ex) {
      String TAG = "FirebaseRemoteConfig";
      Log.e(TAG, "The provided defaults map could not be processed.", ex);
      j_2.e(null);
    }

    // Defaults are only stored when they could be converted.
    if (container != null) {
      firebaseRemoteConfig2
          .e
          .c(container)
          .o(new n2.i_2(6));
    }

    p6.c_2.a_2 settingsBuilder = new p6.c_2.a_2();
    // 3600 seconds means at most one fetch per hour.
    settingsBuilder.a = 3600L;
    p6.c_2 settings = new p6.c_2(settingsBuilder);

    RemoteConfigLog.log("RemoteConfigWrapper minimumFetchIntervalInSeconds " + settings.a);

    // ConfigFetchCallback is attached to the task that applies these settings and receives this
    // wrapper.
    j_2.c(
        remoteConfig.b,
        new p6.a_2(
            remoteConfig, settings)).b(new ConfigFetchCallback(this));

  }

  /**
   * Logs every known parameter in sorted order. The TreeSet also removes keys present in both
   * stores.
   */
  public final void logAll() {
    q6.j_2 store = this.remoteConfig.g;
    Set keys = new TreeSet();

    f_2 container = q6.j_2.b(store.c);

    if (container != null) {
      keys.addAll(q6.j_2.c(container, ""));
    }

    container = q6.j_2.b(store.d);

    if (container != null) {
      keys.addAll(q6.j_2.c(container, ""));
    }

    List configValueList = new ArrayList(ud.f_2.F0(keys));

    Iterator iterator = keys.iterator();
    String value = null;

    e pair;

    while (iterator.hasNext()) {
      String key = (String) iterator.next();

      q6.j_2 keyStore = this.remoteConfig.g;
      // A value in store.c wins over store.d, and only that path calls keyStore.a, as in
      // isShowWhereToRegisterWidget.
      value = q6.j_2.d(keyStore.c, key);
      if (value != null) {
        keyStore.a(q6.j_2.b(keyStore.c), key);
      } else {
        value = q6.j_2.d(keyStore.d, key);
        if (value == null) {
          String TAG_1 = "FirebaseRemoteConfig";
          Log.w(TAG_1, String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
          // A key with no value in either store is logged as an empty string.
          value = "";
        }
      }

      pair = new e(key, value);

      configValueList.add(pair);
    }
    Map configValues = ud.d_2.E(configValueList);

    RemoteConfigLog.log("RemoteConfigWrapper logAll " + configValues);
  }

  /**
   * Returns true only if a value matches q6.j_2.e_3. A store.c value matching neither pattern
   * falls through to store.d.
   */
  public final boolean isShowWhereToRegisterWidget() {
    RegionConfigHolder.getRegionConfig().load();
    q6.j_2 store = this.remoteConfig.g;
    boolean result = false;

    String activeValue = q6.j_2.d(store.c, "nso_show_where_to_register_widget");

    if (activeValue != null) {
      if (q6.j_2.e_3.matcher(activeValue).matches()) {
        result = true;
        store.a(q6.j_2.b(store.c), "nso_show_where_to_register_widget");
        return result;
      }

      // A match on f returns false without consulting store.d.
      if (q6.j_2.f.matcher(activeValue).matches()) {
        store.a(q6.j_2.b(store.c), "nso_show_where_to_register_widget");
        return result;
      }
    }

    String defaultValue = q6.j_2.d(store.d, "nso_show_where_to_register_widget");

    if (defaultValue != null) {
      if (q6.j_2.e_3.matcher(defaultValue).matches()) {
        result = true;
        return result;
      }

      if (q6.j_2.f.matcher(defaultValue).matches()) {
        return result;
      }
    }
    String TAG = "FirebaseRemoteConfig";
    Log.w(TAG, String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "nso_show_where_to_register_widget"));
    // Reached when neither store holds a matching value.
    return false;
  }
}
