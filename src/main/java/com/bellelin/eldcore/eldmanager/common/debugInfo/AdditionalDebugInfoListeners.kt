/*
 * Logs device events for debugging: screen, power, boot, shutdown, date, time, timezone and locale
 * changes. The object holds one receiver and registers and unregisters it on the application
 * context. A private flag records whether it is registered, so unregistering twice, or before
 * registering, makes no framework call. Each handled action is written to the log under a fixed
 * tag.
 */
package com.bellelin.eldcore.eldmanager.common.debugInfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.bellelin.eldcore.utils.LogUtil

object AdditionalDebugInfoListeners {

    private fun tag(): String = AdditionalDebugInfoListeners::class.java.simpleName

    fun registerAdditionalInfoReceiver(context: Context) {
        LogUtil.d(tag(), "Register Additional Info Receiver")

        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_BOOT_COMPLETED)
            addAction(Intent.ACTION_SHUTDOWN)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_LOCALE_CHANGED)
        }

        // The application context ties the registration to the app rather than to the caller, and
        // it matches the context that unregisterAdditionalInfoReceiver uses.
        context.applicationContext.registerReceiver(
            additionalInfoBroadcastReceiver,
            intentFilter
        )

        // Set only after registerReceiver returns, so an exception there leaves the flag false.
        isAdditionalInfoReceiverRegistered = true
    }

    fun unregisterAdditionalInfoReceiver(context: Context) {
        LogUtil.d(tag(), "Unregister Additional Info Receiver")

        if (isAdditionalInfoReceiverRegistered) {
            // A failure to unregister is logged and swallowed, and the flag is still cleared
            // below.
            try {
                context.applicationContext.unregisterReceiver(additionalInfoBroadcastReceiver)
            } catch (e : Exception){
                e.message?.let { LogUtil.d("unregisterAdditionalInfoReceiver", it) }
                e.printStackTrace()
            }

            isAdditionalInfoReceiverRegistered = false
        }
    }

    /**
     * Shared by both methods; it is true between a register call and the next unregister call.
     */
    private var isAdditionalInfoReceiverRegistered: Boolean = false

    /**
     * One instance lives as long as the object, so the same receiver is passed to both
     * registerReceiver and unregisterReceiver.
     */
    private val additionalInfoBroadcastReceiver = object : BroadcastReceiver() {
        // A null intent or action matches no branch, so nothing is logged.
        override fun onReceive(context: Context?, intent: Intent?) {
            // log the detected system event by its intent action
            when (intent?.action) {
                Intent.ACTION_BOOT_COMPLETED -> {
                    LogUtil.d(additionalDebugTag(), "Boot Completed Detected")
                }

                Intent.ACTION_SHUTDOWN -> {
                    LogUtil.d(additionalDebugTag(), "Shutdown Detected")
                }

                Intent.ACTION_POWER_CONNECTED -> {
                    LogUtil.d(additionalDebugTag(), "Power Connected Detected")
                }

                Intent.ACTION_POWER_DISCONNECTED -> {
                    LogUtil.d(additionalDebugTag(), "Power Disconnected Detected")
                }

                Intent.ACTION_SCREEN_ON -> {
                    LogUtil.d(additionalDebugTag(), "Screen ON Detected")
                }

                Intent.ACTION_SCREEN_OFF -> {
                    LogUtil.d(additionalDebugTag(), "Screen OFF Detected")
                }

                Intent.ACTION_DATE_CHANGED -> {
                    LogUtil.d(additionalDebugTag(), "Date Change Detected")
                }

                Intent.ACTION_TIME_CHANGED -> {
                    LogUtil.d(additionalDebugTag(), "Time Change Detected")
                }

                Intent.ACTION_TIMEZONE_CHANGED -> {
                    LogUtil.d(additionalDebugTag(), "Timezone Change Detected")
                }

                Intent.ACTION_LOCALE_CHANGED -> {
                    LogUtil.d(additionalDebugTag(), "Locale Change Detected")
                }
            }
        }
    }

    /**
     * All event logs share this tag, which is separate from the tag() used for the register and
     * unregister messages.
     */
    private fun additionalDebugTag(): String {
        return "DEBUG EXTRA"
    }

}
