/*
 * Fetches tickets from the API, keeps the latest list in a SharedPreferences-backed cache, and
 * keeps local notification rows and alarms in line with that list. fetchTicketItems drives the
 * flow: it sorts the API result, clears notifications for the previously stored tickets, stores
 * the new list, then has observeDate schedule or cancel an alarm for each stored ticket. A
 * separate boolean state flow holds a loading flag, which observeFlag sets and getTicketApi
 * exposes.
 */
package app.repository2

import android.content.Context
import android.content.SharedPreferences
import app.alarm.AlarmHelper
import app.api.ApiHelper
import app.data.FilialMapper
import app.db.NotificationsDao
import app.flow.ValidationPatterns
import logging.RemoteConfigLog
import app.util.Point2
import util.FlowUtils
import com.google.gson.Gson
import app.typetoken.TypeToken
import com.sc.mfclocal.model.entity.TicketItem
import datasource.TicketSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date
import kotlin.reflect.KProperty

class TicketsRepoImpl(appContext: Context,
                      private val api: ApiHelper,
                      private val alarmHelper: AlarmHelper,
                      private val notificationsDao: NotificationsDao
) : TicketSource {

    init {
        // Both results are unused.
        Gson()
        android.preference.PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    /**
     * Only observeFlag writes this; getTicketApi hands out a read-only view of it.
     */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val ticketsCache = TicketsCache(
            prefs = appContext.getSharedPreferences(
                    "tickets.prefs",
                    Context.MODE_PRIVATE
            ),
            adapter = Gson()
    )

    /**
     * Reads and writes go through TicketsCache's getValue and setValue, so assigning here also
     * persists the list.
     */
    private var ticketsOnDevice: List<TicketItem>? by ticketsCache

    override suspend fun fetchTicketItems(filial: Int?): List<TicketItem> {
       return api.getTickets(filial)
               .let { ticketOnline -> ticketOnline.sortedWith(TicketVisitTimeComparator<TicketItem>())
                .also { tickets ->
                    observeTickets()
                    ticketsOnDevice = tickets
                    resetAllNotifications()
                }
            }
    }

    override suspend fun fetchTicket(uuid: String) = api.getTicket(uuid)


    override suspend fun getTicketApi() = loadingState.asStateFlow()

    /**
     * Does nothing when no list is stored. Each ticket uuid is parsed into a DAO id and also used
     * as the alarm key.
     */
    override suspend fun observeTickets() {
        ticketsOnDevice?.forEach {
            notificationsDao.deleteNotifications(listOf(FlowUtils.parseId(it.uuid)))
            alarmHelper.cancelNotification(it.uuid)
        }
    }

    override suspend fun observeFlag(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    private suspend fun resetAllNotifications() {
        // Schedules or cancels one alarm per stored ticket, keyed by its uuid.
        ticketsOnDevice?.forEach {
            observeDate(it.uuid, it.visitTime)
        }
    }

    override suspend fun observeDate(promptId: String, date: Date) {
        // The delay is picked from ALLOWED_DELAYS, indexed by the session state read as an Int.
        val minutes = ValidationPatterns
                .ALLOWED_DELAYS[FilialMapper.diManager.primaryCache.outer.userSessionStoreProvider.get().getSessionState().readValue() as Int]

        // A negative entry, such as -1, means no reminder: any pending alarm for this id is
        // cancelled and nothing is scheduled.
        if (minutes < 0) {
            alarmHelper.cancelNotification(promptId)
            RemoteConfigLog.log("`TicketsRepo`Impl#setNotification minutes < 0")
            return
        }

        val notificationDate = com.ashokvarma.bottomnavigation.a_2.A(date, minutes)

        // Only a future date is scheduled. A date already past cancels the alarm instead, so
        // re-running for old tickets leaves no alarms.
        if (notificationDate > Date()) {
            RemoteConfigLog.log("TicketsRepoImpl#setNotification alarmHelper.scheduleNotification")
            alarmHelper.scheduleNotification(promptId, notificationDate)
        } else {
            RemoteConfigLog.log("TicketsRepoImpl#setNotification notificationDate < Date()")
            alarmHelper.cancelNotification(promptId)
        }
    }

    /**
     * Property delegate for ticketsOnDevice that stores the list as Gson JSON under the key
     * "ticketsOnDevice".
     */
    private class TicketsCache(
            private val prefs: SharedPreferences,
            private val adapter: Gson
   )  {

        class TicketListType : TypeToken<List<TicketItem>?>()

        // A non-null holder means the value was loaded or set, even when the list itself is null.
        @Volatile
        private var cachedValue: Point2<List<TicketItem>?>? = null

        /**
         * Both accessors are synchronized on the cache, so a read never sees a set that is only
         * half finished.
         */
        @Synchronized
        operator fun getValue(thisRef: Any, property: KProperty<*>): List<TicketItem>? =
                cachedValue.let { cached ->
                    if (cached != null) cached.value
                    else if (prefs.contains("ticketsOnDevice")) {
                        adapter.fromJson<List<TicketItem>>(
                                prefs.getString("ticketsOnDevice", ""), TicketListType().type
                        )
                    } else null
                }

        @Synchronized
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: List<TicketItem>?) {
            // Memory is updated first and apply writes to disk asynchronously, so reads in this
            // process see the new value at once.
            cachedValue = Point2(value)

            prefs.edit().let { editor ->
                if (value != null) {
                    editor.putString("ticketsOnDevice", adapter.toJson(value))
                } else {
                    // A null list deletes the key, so a later read after a restart returns null.
                    editor.remove("ticketsOnDevice")
                }
            }.apply()
        }
    }

}
