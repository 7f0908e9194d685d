package app.flow

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/** A String stored under [key]; null removes it, and an empty or absent value reads as null. */
class PreferenceProperty(private val prefs: SharedPreferences, private val key: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        prefs.getString(key, null)?.takeIf { it.isNotEmpty() }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }
}
