/*
 * Turns Firebase Cloud Messaging traffic into app state and into system notifications, and
 * registers this device's messaging token with the backend. Incoming data messages go through
 * handleMessage, which reads a numeric type from the payload. Depending on the type it raises one
 * of the shared LiveData flags, posts a notification on a fixed channel, or starts a
 * connection-log sync. Token registration runs only for a logged-in user; the token is fetched
 * from FirebaseMessaging when none is given, then uploaded on an IO coroutine. The installation-ID
 * helpers return their values through callbacks, either right away or once the Firebase tasks
 * complete.
 */
package com.bellelin.eldcore.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.R
import com.bellelin.eldcore.managers.ConnectionLogManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.PushNotificationRequest
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.UserUtils
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.get

object PushNotificationUtils : KoinComponent {
    /**
     * These flags are only ever set to true here, from handleMessage, so observers see one change
     * per matching push.
     */
    var checkForPendingLogs: MutableLiveData<Boolean> = MutableLiveData(false)
    var checkForCoDriverRequests: MutableLiveData<Boolean> = MutableLiveData(false)
    var coDriverRequestAccepted: MutableLiveData<Boolean> = MutableLiveData(false)
    var checkForReassignedLogs: MutableLiveData<Boolean> = MutableLiveData(false)

    private const val CHANNEL_ID_BACKGROUND = "ChannelId.Background"
    const val CHANNEL_NAME = "Background Notification Channel"

    /**
     * Keys read from RemoteMessage.data; Key holds the numeric type that handleMessage dispatches
     * on.
     */
    private const val TITLE = "title"
    private const val MESSAGE = "body"
    private const val URL = "notificationData"
    private const val Key = "notificationType"

    /**
     * If the installation-ID task has already succeeded and its value passes isValid, result is
     * called at once, on the caller's thread. Otherwise a fresh ID task is awaited and result is
     * called later, with null when that task fails.
     */
    fun getFirebaseInstanceId(result: (String?) -> Unit) {
        var uniqueIdentifier: String? = null
        val instanceResult = FirebaseInstallations.getInstance().id
        if (instanceResult.isSuccessful) {
            uniqueIdentifier = instanceResult.result
        }
        LogUtil.d("firebase_log", "unique id: $uniqueIdentifier")
        uniqueIdentifier?.let {
            if (it.isValid()) {
                result(uniqueIdentifier)
                return
            }
        }
        // Reached when the cached task was not done yet, failed, or gave a value that failed
        // isValid.
        FirebaseInstallations.getInstance().id.addOnCompleteListener {
            uniqueIdentifier = if (!it.isSuccessful) null else it.result
            LogUtil.d("firebase_log", "id: $uniqueIdentifier")
            result(uniqueIdentifier)
        }
    }

    /**
     * The token is fetched first and the installation ID second, so callback runs exactly once,
     * after both tasks finish. Either argument is null when its task failed.
     */
    fun getFirebaseInstanceIdAndToken(callback: (String?, String?) -> Unit) {
        var token: String? = null
        var uniqueIdentifier: String? = null

        FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenTask ->
            if (tokenTask.isSuccessful) {
                token = tokenTask.result
            }
            FirebaseInstallations.getInstance().id.addOnCompleteListener { idTask ->
                if (idTask.isSuccessful) {
                    uniqueIdentifier = idTask.result
                }
                LogUtil.d("firebase_log", "id: $uniqueIdentifier")
                LogUtil.d("firebase_log", "token: $token")
                callback(uniqueIdentifier, token)
            }
        }

    }

    /**
     * Does nothing for a logged-out user. With a null token it asks FirebaseMessaging for the
     * current one; a failed or null fetch sends nothing.
     */
    fun registerPushNotification(token: String? = null) {
        if (!UserUtils.isUserLoggedIn()) {
            return
        }

        if (token == null) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenTask ->
                if (tokenTask.isSuccessful) {
                    val result = tokenTask.result
                    result?.let {
                        sendTokenToServer(it)
                    }
                }
            }
        } else {
            sendTokenToServer(token)
        }
    }

    /**
     * Each call launches a new IO coroutine that is not tied to any lifecycle. The ApiInterface is
     * resolved from Koin inside the coroutine. Results other than Success or Error are not logged.
     */
    private fun sendTokenToServer(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d(tag = "FCM_Token", message = token)
            val apiInterface: ApiInterface = get()
            val result = NetworkRequest.registerPushNotification(
                apiInterface,
                PushNotificationRequest(token)
            )

            if (result is ApiResult.Success) {
                LogUtil.d("FCM_Token", "Successfully sent to server")
            } else if (result is ApiResult.Error) {
                // A null errorResponse is logged as an empty string.
                LogUtil.e("FCM_Token", result.error.errorResponse ?: "")
            }

        }
    }

    fun handleMessage(
            applicationContext: Context,
            notificationManager: NotificationManager,
            remoteMessage: RemoteMessage?
    ) {
        // A null message, a null payload or a payload without the type key is ignored. Types that
        // are not listed in the when fall through with no effect.
        remoteMessage?.let { message ->
            message.data?.let { data ->
                data[Key]?.let { num ->
                    val notificationType = Integer.parseInt(num)

                    LogUtil.d("PushNotification", "Notif type = $notificationType")

                    when (notificationType) {
                        2001 -> {
                            LogUtil.d("PushNotification", "PendingLogsFound")
                            // postValue is used because FCM callbacks may run off the main thread;
                            // observers receive the value on the main thread.
                            checkForPendingLogs.postValue(true)
                        }
                        2002 -> {
                            LogUtil.d("PushNotification", "CoDriverRequestFound")
                            checkForCoDriverRequests.postValue(true)
                        }
                        2004 -> {
                            LogUtil.d("PushNotification", "CoDriverRequestAccepted")
                            coDriverRequestAccepted.postValue(true)
                        }
                        2003 -> {
                            LogUtil.d("PushNotification", "ReassignedLogsFound")
                            checkForReassignedLogs.postValue(true)
                        }
                        2006 -> {
                            LogUtil.d("PushNotification", "FleetOpsLoadCheck")
                            LogUtil.d("PushNotification", data.entries.toString())
                            // Title and body fall back to string resources when the payload leaves
                            // them out.
                            showNotification(
                                context = applicationContext,
                                manager = notificationManager,
                                title = data[TITLE]
                                    ?: applicationContext.getString(R.string.load_alert_notification_title),
                                message = data[MESSAGE]
                                    ?: applicationContext.getString(R.string.load_alert_notification_message),
                                url = data[URL].toString()
                            )
                        }
                        3001 -> {
                            LogUtil.d("PushNotification", "ConnectionLogSyncRequested")
                            // ConnectionLogManager is resolved from Koin for each such message.
                            get<ConnectionLogManager>().syncConnectivityLogs(applicationContext)
                        }
                    }
                }
            }
        }
    }

    /**
     * High importance, with vibration, a badge and full content shown on the lock screen. These
     * settings only take effect the first time the channel is created, because Android keeps the
     * importance of an existing channel.
     */
    private fun getNotificationChannel(): NotificationChannel {
        val channel = NotificationChannel(
                CHANNEL_ID_BACKGROUND,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
        )
        channel.description
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.description = "Background Notification"
        return channel
    }

    private fun showNotification(
        context: Context,
        manager: NotificationManager,
        title: String,
        message: String,
        url: String
    ) {
        // Tapping the notification sends ACTION_VIEW for the payload URL, along with the title,
        // message and a notification marker as extras.
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("notification", true)

        // Request code 0 with FLAG_ONE_SHOT means the intent can fire only once. FLAG_IMMUTABLE is
        // added from Android M, and newer Android versions require a mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT else PendingIntent.FLAG_ONE_SHOT
        )

        // From Android O the builder must name the channel; older versions have no channels.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, CHANNEL_ID_BACKGROUND)
        } else {
            Notification.Builder(context)
        }
        builder.setContentIntent(pendingIntent)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(true)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.style = Notification.BigTextStyle().bigText(message)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists with the same ID does not reset it, so
            // this runs on every notification.
            manager.createNotificationChannel(getNotificationChannel())
        }

        // The notification ID is fixed, so each new load alert replaces the previous one rather
        // than stacking.
        manager.notify(2006, builder.build())
    }
}
