/*
 * Wraps the shared Firebase Remote Config instance. The constructor registers in-app defaults for
 * three parameters and a one-hour minimum fetch interval, then hands completion of the settings
 * update to ConfigFetchCallback. logAll dumps every key with its string value, and
 * isShowWhereToRegisterWidget loads the region config before reading one flag.
 */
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

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Pair;

public final class RemoteConfigWrapper {
  public final FirebaseRemoteConfig remoteConfig;

  public RemoteConfigWrapper() {
    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

    this.remoteConfig = firebaseRemoteConfig;

    FirebaseRemoteConfig firebaseRemoteConfig2 = this.remoteConfig;
    Pair[] pairs = new Pair[]{
        new Pair<>("test_42", 12),
        new Pair<>("nso_show_where_to_register_widget", Boolean.FALSE),
        new Pair<>("kbr_show_screens_with_article", Boolean.FALSE)};
    // The map keeps the pairs in order. test_42 defaults to 12 and both flags to false, so until
    // fetched values are activated isShowWhereToRegisterWidget returns false.
    Map<String, Object> defaults = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(3));
    for (Pair pair : pairs) {
      defaults.put((String) pair.getFirst(), pair.getSecond());
    }

    firebaseRemoteConfig2.setDefaultsAsync(defaults);

    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
    // With 3600 seconds, a fetch made less than an hour after the last one is answered from the
    // cached values.
    settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
    FirebaseRemoteConfigSettings settings = settingsBuilder.build();

    RemoteConfigLog.log("RemoteConfigWrapper minimumFetchIntervalInSeconds " + settings.getMinimumFetchIntervalInSeconds());

    // Settings are applied asynchronously; the callback receives this wrapper once that update
    // completes.
    remoteConfig.setConfigSettingsAsync(settings).addOnCompleteListener(new ConfigFetchCallback(this));

  }

  /**
   * Logs every known parameter in sorted order.
   */
  public final void logAll() {
    // An empty prefix matches every key, and copying the keys into a TreeSet puts them in sorted
    // order.
    Set keys = new TreeSet(this.remoteConfig.getKeysByPrefix(""));

    // Sized to the number of keys.
    List configValueList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));

    Iterator iterator = keys.iterator();
    String value = null;

    Pair pair;

    while (iterator.hasNext()) {
      String key = (String) iterator.next();

      // A key with no value is logged as an empty string.
      value = this.remoteConfig.getString(key);

      pair = new Pair(key, value);

      configValueList.add(pair);
    }
    // toMap keeps the sorted order, so with only the defaults present this logs
    // {kbr_show_screens_with_article=false, nso_show_where_to_register_widget=false, test_42=12}.
    Map configValues = kotlin.collections.MapsKt.toMap(configValueList);

    RemoteConfigLog.log("RemoteConfigWrapper logAll " + configValues);
  }

  /**
   * Returns true only if the value of nso_show_where_to_register_widget reads as true.
   */
  public final boolean isShowWhereToRegisterWidget() {
    // The region config is loaded before the flag is read, though its result is not used here.
    RegionConfigHolder.getRegionConfig().load();
    return this.remoteConfig.getBoolean("nso_show_where_to_register_widget");
  }
}
