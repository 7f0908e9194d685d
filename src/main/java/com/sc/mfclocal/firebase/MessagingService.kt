/*
 * Receives Firebase Cloud Messaging messages and logs each one. When the boolean read from
 * authState is true, it shows a notification that opens MainActivity and stores a copy in
 * notificationRepo. The repositories come from the app component in onCreate, and onNewToken
 * passes new tokens to firebaseRepo. Each message gets a single id, taken from
 * notificationRepo.lastSyncTime. That id serves as the PendingIntent request code, the
 * notification id and the stored notification's id.
 */
package com.sc.mfclocal.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.data.diManager
import app.repository.TokenStore as FirebaseRepository
import app.repository.NotificationRepository
import app.repository.UserSessionStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.Notification
import com.sc.mfclocal.navigation.main_activity.MainActivity
import logging.RemoteConfigLog
import java.util.Date

class MessagingService : FirebaseMessagingService() {

    private lateinit var firebaseRepo: FirebaseRepository
    private lateinit var notificationRepo: NotificationRepository
    private lateinit var userSettingsRepo: UserSessionStore

    /**
     * The lateinit repositories are assigned before super.onCreate, so they exist before any
     * message or token callback reads them.
     */
    override fun onCreate() {
        val component = diManager.primaryCache.appComponent
        firebaseRepo = component.preferencesProvider.get()
        notificationRepo = component.storageProvider.get()
        userSettingsRepo = component.sessionProvider.get()
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        firebaseRepo.setToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Message metadata is logged before any filtering takes place.
        RemoteConfigLog.log("MessagingService # onMessageReceived ${message.from} ${
            message.messageId
        } ${message.data} ${message.sentTime} ${message.messageType} ${message.notification}")

        val notification = message.notification

        RemoteConfigLog.log("MessagingService " +
                if (notification != null) {
                    "${notification.tag} ${notification.body} ${notification.icon} ${notification.sound} ${notification.color} ${notification.clickAction} ${notification.title} ${notification.imageUrl}"
                } else "null")

        // With the push switch off nothing is shown or saved. The logging above still runs for every
        // message.
        if (!(userSettingsRepo.authState.readValue() as Boolean)) return
        // Channels exist only on API 26 and above. Creating a channel whose id already exists does
        // not duplicate it, so doing this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                    getString(R.string.notification_channel_firebase_id),
                    getString(R.string.notification_channel_firebase_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            manager.createNotificationChannel(channel)
        }
        // A message with no notification payload stops here, after the channel step, so it is
        // neither shown nor saved. A missing title falls back to the app name, and a missing body
        // falls back to "text".
        val msg: RemoteMessage.Notification = message.notification ?: return
        val senderName: String = msg.title ?: getString(R.string.app_name)
        val messageBody: String = msg.body ?: "text"

        val intent = Intent(this, MainActivity::class.java).apply {
            // Only type "user_mark" adds the type and order_id extras. Any other message opens
            // MainActivity with no extras.
            if (message.data["type"] == "user_mark") {
                putExtra("type", "user_mark")
                putExtra("order_id", message.data["order_id"])
            }
        }
        // toInt keeps only the low 32 bits of the Long. Two messages that read the same
        // lastSyncTime share a notification id, so the second notification replaces the first.
        val id = notificationRepo.lastSyncTime
        val pendingIntent = PendingIntent
                .getActivity(this, id.toInt(), intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)
        val notificationCompat = NotificationManagerCompat.from(this)
        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_firebase_id)).apply {
            setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            setSmallIcon(R.drawable.ic_notification)
            setColor(resources.getColor(R.color.colorAccent))
            setContentTitle(senderName)
            setContentText(messageBody)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setOnlyAlertOnce(true)
            // The shown time is the sender's sentTime. The stored date below is the receipt time
            // from Date().
            setWhen(message.sentTime)
        }
        notificationCompat.notify(id.toInt(), builder.build())
        // blockingAwait holds this callback's thread until the save completes, and it rethrows a
        // failed save here.
        notificationRepo.saveNotification(Notification(
                id = id,
                title = senderName,
                text = messageBody,
                date = Date()
        ))
                .blockingAwait()
    }

    /**
     * Dropped messages are only logged, and nothing is fetched again.
     */
    override fun onDeletedMessages() {
        RemoteConfigLog.log("MessagingService # onDeletedMessages")
    }
}
