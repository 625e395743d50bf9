/*
 * Builds tap-to-open notifications on a single high-importance channel. createNotificationBuilder
 * first ensures the channel exists on Android O and later. It then wraps an intent carrying the
 * title and message in a PendingIntent and sets up a builder around it. The builder is returned
 * without being posted, so the caller decides when to show it.
 */
package com.bellelin.eldcore.eldmanager.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

class NotificationUtils(
    var context: Context
) {

    companion object {
        const val CHANNEL_ID_GENERAL = "ChannelId.General"
        const val CHANNEL_NAME = "Foreground service notification"
    }

    /**
     * Looked up once, when the instance is created, from the context passed to the constructor.
     */
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Holds the builder from the latest createNotificationBuilder call; each call replaces it, and
     * nothing else here reads it.
     */
    private lateinit var mNotification: Notification.Builder


    /**
     * Below Android O there are no channels, so this does nothing there; on O and later it runs on
     * every builder request.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(CHANNEL_ID_GENERAL, CHANNEL_NAME, importance)
            mChannel.enableVibration(true)
            mChannel.setShowBadge(true)
            mChannel.enableLights(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.description = "Foreground notification"
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    fun createNotificationBuilder(
        title: String,
        message: String,
        targetActivity: AppCompatActivity?,
        targetService: Class<*>?
    ): Notification.Builder {
        createNotificationChannel()
        // On M and later the PendingIntent is also marked immutable; ONE_SHOT lets it be sent only
        // once.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        val intent =
            Intent(context, targetActivity?.javaClass ?: targetService)
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("notification", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)
        mNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, CHANNEL_ID_GENERAL)
        } else {
            Notification.Builder(context)
        }
        mNotification.setContentIntent(pendingIntent)
        mNotification.setContentTitle(title)
        mNotification.setContentText(message)
        mNotification.setAutoCancel(true)
        mNotification.setOnlyAlertOnce(true)
        mNotification.setStyle(Notification.BigTextStyle().bigText(message))
        return mNotification
    }
}
