/*
 * Handles a reminder broadcast for one ticket. It takes both repositories from the app's DI
 * component and creates the reminder channel on API 26 and above. It then finds the ticket named
 * by the uuid extra, posts a notification that opens MainActivity, and stores a record of it.
 * Every step runs on the receiving thread through blocking Rx calls. Any failure after the uuid
 * check is logged, not thrown.
 */
package com.sc.mfclocal.model.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import util.FlowUtils
import com.ashokvarma.bottomnavigation.a_2
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.TicketItem
import com.sc.mfclocal.navigation.main_activity.MainActivity
import app.repository.NotificationRepository
import app.repository.TicketRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.data.FilialMapper
import io.reactivex.Single as Source
import logging.RemoteConfigLog

class NotificationBroadcastReceiver : BroadcastReceiver() {
    /**
     * Set at the start of each onReceive from the app component rather than injected, so reading
     * it before that point throws.
     */
    lateinit var notificationRepo: NotificationRepository
    lateinit var ticketsRepo: TicketRepository

    companion object {
        const val defaultFlags = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        RemoteConfigLog.log("NotificationBroadcastReceiver onReceive $context $intent")
        val appComponent = FilialMapper.diManager.primaryCache.appComponent
        notificationRepo = appComponent.storageProvider.get()
        ticketsRepo = appComponent.userProvider.get()

        // Channels exist only from API 26. Creating a channel whose id already exists is allowed,
        // so doing this on every broadcast does no harm.
        if (Build.VERSION.SDK_INT >= 26) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(
                    NotificationChannel(
                        context.getString(R.string.notification_channel_remind_id),
                        context.getString(R.string.notification_channel_remind_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
        }

        // With no uuid extra the receiver returns here, after the channel is set up, and posts
        // nothing.
        val ticketUuid: String = intent.getStringExtra("EXTRA_TICKET_UUID") ?: return
        try {
            // first throws if no loaded ticket has this uuid. The catch below logs that, and no
            // notification is posted or saved.
            val getTicketSingle: Source<TicketItem> = ticketsRepo.loadTickets().map { list ->
                list.first { it.uuid == ticketUuid }
            }
            // Waits on this thread until the repository emits the list or fails.
            val ticket = getTicketSingle.blockingGet()
            val title: String = context.getString(R.string.remind_notification_title_format, ticket.ticketNumber)
            // visitTime fills two slots, the day with the full month name and the 24-hour time,
            // for example "5 March" and "14:30" in an English locale.
            val text: String = context.getString(
                R.string.remind_notification_text_format,
                ticket.affiliateAddress,
                SimpleDateFormat("d MMMM", Locale.getDefault()).format(ticket.visitTime),
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(ticket.visitTime)
            )

            // The channel id must match the channel created above, or the notification is not
            // shown on API 26 and above.
            val notification: Notification = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_remind_id))
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(a_2.p(context.resources, R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(context, MainActivity::class.java),
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
                .build()

            // The notification id is derived from the ticket uuid
            val ticketId: Long = FlowUtils.parseId(ticketUuid)
            // notify takes an Int, so only the low 32 bits of the parsed id are used. A later
            // notify with the same id replaces the shown notification.
            NotificationManagerCompat.from(context).notify(ticketId.toInt(), notification)
            // The record reuses the same id, title and text, stamped with the current time. The
            // notification is already shown, so a failed save is only logged.
            notificationRepo.saveNotification(
                com.sc.mfclocal.model.entity.Notification(
                    ticketId,
                    title,
                    text,
                    Date()
                )
            ).blockingAwait()
        } catch (e: Throwable) {
            // Catching Throwable keeps lookup, formatting and saving failures from escaping
            // onReceive.
            RemoteConfigLog.logError("NotificationBroadcastReceiver error", e)
        }
    }

}
