package app.settings

import mvi.Change
import mvi.ViewIntent

/** Settings screen events and changes. */
sealed class SettingsEvent : Change, ViewIntent {
    object CacheCleared : SettingsEvent()
    object NoAuthStart : SettingsEvent()
    object AboutOpen : SettingsEvent()
    data class PushNotificationsChanged(@JvmField val enabled: Boolean) : SettingsEvent()
    data class EmailNotificationsChanged(@JvmField val enabled: Boolean) : SettingsEvent()
    data class ValueSelected(@JvmField val value: Int) : SettingsEvent()
}
