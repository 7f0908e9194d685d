package app.settings

import mvi.Change
import mvi.ViewIntent

/**
 * Settings screen events and changes. The three settings come in as the values kept in the session store; the
 * clearing of the stored data (SettingsRepository.startAll) starts with NoAuthStart, ends with AboutOpen, and on
 * completion the view gets the one-shot CacheCleared (the session is gone: it goes to the no-auth start).
 */
sealed class SettingsEvent : Change, ViewIntent {
    object CacheCleared : SettingsEvent()
    object NoAuthStart : SettingsEvent()
    object AboutOpen : SettingsEvent()
    data class PushNotificationsChanged(@JvmField val enabled: Boolean) : SettingsEvent()
    data class EmailNotificationsChanged(@JvmField val enabled: Boolean) : SettingsEvent()

    /** The reminder time: an index into ValidationPatterns.ALLOWED_DELAYS. */
    data class ValueSelected(@JvmField val value: Int) : SettingsEvent()

    /** One-shot: open the reminder time chooser with the kept index checked. */
    data class RemindTimeClick(@JvmField val index: Int) : SettingsEvent()
}
