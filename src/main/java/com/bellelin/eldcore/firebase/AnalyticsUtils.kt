/*
 * Singleton wrapper that logs AnalyticsEvent values to Firebase Analytics with a location and a
 * description parameter, keyed by EventParam. Call init first: until then analytics is null and
 * logEvent sends nothing, though the debug line still prints when isDebug is true.
 */
package com.bellelin.eldcore.firebase

import android.content.Context
import androidx.core.os.bundleOf
import com.bellelin.eldcore.utils.LogUtil
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsUtils {

    /*------------------------------  LOCAL DECLARATIONS  ------------------------------*/

    enum class EventParam(val key: String) {
        Location("event_location"),
        Description("event_description")
    }

    /*------------------------------  STATICS  ------------------------------*/

    private var analytics: FirebaseAnalytics? = null
    var isDebug: Boolean = false

    /*------------------------------  METHODS  ------------------------------*/

    fun init(context: Context, isDebug: Boolean = false) {
        // Later calls replace the stored instance and the debug flag.
        analytics = FirebaseAnalytics.getInstance(context)
        this.isDebug = isDebug
    }

    fun logEvent(event: AnalyticsEvent, location: String, desc: String) {
        val params = bundleOf(
            Pair(EventParam.Location.key, location),
            Pair(EventParam.Description.key, desc)
        )
        // The event's type string is used as the Firebase event name.
        analytics?.logEvent(event.type, params)
        if (isDebug) {
            LogUtil.d("firebase_log", "Analytics event logged: ${event.type} -> $params")
        }
    }

}
