/*
 * Sets a dashboard Intent's flags to CLEAR_TOP only and adds a BLOCKUI extra set to true.
 */
package com.bellelin.eld.ui.baseviews

import android.content.Intent

internal object OpenDashboardBlockUiIntent : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Assigning flags replaces any flags already on the Intent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("BLOCKUI", true)
    }
}
