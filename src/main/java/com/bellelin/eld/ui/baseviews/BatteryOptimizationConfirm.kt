/*
 * Confirm action for the battery optimization dialog. It runs the activity's check first, then
 * records in preferences that the dialog was shown.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eldcore.preferences.PreferenceHelper

internal class BatteryOptimizationConfirm(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.checkBatteryOptimizationDisabled()
        PreferenceHelper.setBatteryOptDialogShown(true)
    }
}
