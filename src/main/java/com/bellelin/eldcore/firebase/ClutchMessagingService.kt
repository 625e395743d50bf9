/*
 * Firebase messaging service that hands new push tokens and incoming messages to
 * PushNotificationUtils. onCreate fills the lateinit context and notificationManager, which
 * onMessageReceived passes on; Android calls onCreate before delivering these callbacks.
 */
package com.bellelin.eldcore.firebase

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ClutchMessagingService: FirebaseMessagingService() {
    private lateinit var context: Context
    private lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        // The service itself serves as the Context passed to message handling.
        this.context = this
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PushNotificationUtils.registerPushNotification(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        PushNotificationUtils.handleMessage(context, notificationManager, remoteMessage)
    }
}
