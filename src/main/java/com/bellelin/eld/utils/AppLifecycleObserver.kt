/*
 * Reacts to start and stop events of whatever lifecycle owner it is added to, logging an analytics
 * event and a debug line for each. On stop it also sets the battery optimization dialog shown
 * preference back to false.
 */
package com.bellelin.eld.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bellelin.eld.ClutchApp
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.LogUtil

class AppLifecycleObserver : LifecycleObserver {

    /**
     * ON_START fires every time the observed owner starts again, not only at first launch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        LogUtil.d("Activity", "App brought to foreground")
        AnalyticsUtils.logEvent(
            AnalyticsEvent.AppInForeground,
            ClutchApp::class.java.simpleName,
            "App pushed to foreground"
        )
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        // Reset on every stop, so a true value only ever covers the time since the last start.
        PreferenceHelper.setBatteryOptDialogShown(false)
        LogUtil.d("Activity", "App pushed to background")
        AnalyticsUtils.logEvent(
            AnalyticsEvent.AppInBackground,
            ClutchApp::class.java.simpleName,
            "App pushed to background"
        )
    }

}
