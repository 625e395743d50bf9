/*
 * Only records in preferences that the battery optimization dialog was shown.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eldcore.preferences.PreferenceHelper

internal object BatteryOptimizationDialogShown : () -> Unit {
    override fun invoke() {
        PreferenceHelper.setBatteryOptDialogShown(true)
    }
}
