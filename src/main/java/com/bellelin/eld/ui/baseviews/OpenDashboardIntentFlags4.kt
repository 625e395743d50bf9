/*
 * Overwrites the Intent's flags with FLAG_ACTIVITY_CLEAR_TOP alone, dropping any flags already
 * set.
 */
package com.bellelin.eld.ui.baseviews

import android.content.Intent

internal object OpenDashboardIntentFlags4 : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
