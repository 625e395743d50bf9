/*
 * Builds high-priority notifications that reopen a given activity when tapped.
 * createNotificationBuilder first registers the general channel on Android O and later. It then
 * wraps an intent with the title, message and a notification flag in a one-shot PendingIntent. It
 * returns a builder holding that intent, the texts, the launcher icon and expanded text. The
 * method does not post the notification; the caller builds and posts it.
 */
package com.bellelin.eld.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bellelin.eld.R

class NotificationUtils(var context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Holds only the most recent builder; each call to createNotificationBuilder replaces it.
     */
    private var mNotification: Notification.Builder? = null

    /**
     * Registering a channel ID that already exists does not create a second channel, so this can
     * run before every build.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(CHANNEL_ID_GENERAL, CHANNEL_NAME, importance)
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.description = "Foreground notification"
            notificationChannel.lightColor = ContextCompat.getColor(context, R.color.color_app_theme)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    companion object {
        const val CHANNEL_ID_GENERAL = "ChannelId.General"

        const val CHANNEL_NAME = "Foreground service notification"
    }

    fun createNotificationBuilder(
        title: String,
        message: String,
        targetActivity: AppCompatActivity
    ): Notification.Builder {
        createNotificationChannel()
        // Only the runtime class of targetActivity is used; the instance itself is not kept.
        val notificationIntent = Intent(context, targetActivity::class.java)
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("message", message)
        notificationIntent.putExtra("notification", true)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        var pintFlag: Int = PendingIntent.FLAG_ONE_SHOT
        // FLAG_IMMUTABLE exists from API 23 (M), so older devices get FLAG_ONE_SHOT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pintFlag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        }
        val pIntent = PendingIntent.getActivity(context, 0, notificationIntent, pintFlag)

        //Create notification builder
        mNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a channel ID is required, and it must match the channel registered
            // above.
            Notification.Builder(context, CHANNEL_ID_GENERAL)
        } else {
            Notification.Builder(context)
        }
                mNotification?.setContentIntent(pIntent)
                mNotification?.setContentTitle(title)
                mNotification?.setContentText(message)
                mNotification?.setSmallIcon(R.mipmap.ic_launcher)
                mNotification?.setAutoCancel(true)
                // If the notification is posted again under the same ID, the update shows without
                // sounding or vibrating again.
                mNotification?.setOnlyAlertOnce(true)
                mNotification?.setStyle(Notification.BigTextStyle().bigText(message))
        // The builder was assigned just above, so this cast does not fail.
        return mNotification as Notification.Builder
    }
}
