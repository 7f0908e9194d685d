/*
 * Turns a ticket uuid and a Date into an exact wake-up alarm whose broadcast reaches
 * NotificationBroadcastReceiver with the uuid as an extra, and removes that alarm again on
 * request. Both methods derive the same request code from the uuid and build the same intent, so
 * cancelNotification finds the PendingIntent that scheduleNotification registered.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import logging.RemoteConfigLog
import com.sc.mfclocal.model.notifications.NotificationBroadcastReceiver
import java.util.Date

/*
* Schedules and cancels ticket notifications through the AlarmManager.
* The ticket uuid is passed to the receiver via the intent.
* */
class AlarmHelper(private val appContext: Context) {

    private val alarmManager: AlarmManager =
        appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun scheduleNotification(ticketUuid: String, date: Date) {
        RemoteConfigLog.log("AlarmHelper scheduleNotification $date $ticketUuid")

        // Request code of the PendingIntent; the same uuid always gives the same code, and
        // scheduling it again replaces the earlier alarm because FLAG_UPDATE_CURRENT reuses the
        // matching PendingIntent.
        val id: Int = ticketUuid.hashCode()

        // Android 12 and newer require an explicit mutability flag on every PendingIntent.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT


        // Milliseconds since the epoch, as RTC_WAKEUP expects; a time already in the past makes
        // the alarm fire right away.
        val time: Long = date.time

        val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            id,
            Intent(appContext, NotificationBroadcastReceiver::class.java)
                .putExtra(
                    "EXTRA_TICKET_UUID",
                    ticketUuid,
                ),
            flag
        )
        // From Android 6 this variant still fires while the device is in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
    }

    fun cancelNotification(ticketUuid: String) {
        val id: Int = ticketUuid.hashCode()
        /*
        * only looks up an existing intent, so nothing is created when no alarm was scheduled
        * */
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_NO_CREATE

        val pendingIntent = PendingIntent.getBroadcast(
            appContext, id,
            Intent(appContext, NotificationBroadcastReceiver::class.java)
                .putExtra(
                    "EXTRA_TICKET_UUID",
                    ticketUuid,
                ),
            flag
        )
        RemoteConfigLog.log("AlarmHelper cancelNotification $ticketUuid $pendingIntent")

        // getBroadcast returns null here when no alarm was scheduled for this uuid, and then
        // nothing is cancelled.
        pendingIntent?.let {
            alarmManager.cancel(it)
        }
    }
}
