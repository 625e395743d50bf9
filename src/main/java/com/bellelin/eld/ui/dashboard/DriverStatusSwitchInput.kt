/*
 * Bundles the options a driver-status switch dialog is opened with: availability and visibility
 * flags for each special mode, the status being switched to, an optional location and the dialog
 * identifier. The var flags can be changed on an existing instance, while the val fields stay
 * fixed once it is built.
 */
package com.bellelin.eld.ui.dashboard

import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.DriverStatusSwitchDialogIdentifier

data class DriverStatusSwitchInput(
    var isPcEnabled: Boolean,
    var isYmEnabled: Boolean,
    var isOilfieldExemptionEnabled: Boolean,
    var isAgExemptionEnabled: Boolean,
    var showAdverseCondition: Boolean,
    var isAdverseConditionAvailable: Boolean,
    var isNonDotEnabled: Boolean,
    val isNonVehicleMode: Boolean,
    val nextDriverStatus: DriverStatus,
    var lastModifier: DriverStatusModifier? = null,

    val autoLocation: String?,
    val driverStatusSwitchDialogIdentifier: DriverStatusSwitchDialogIdentifier,

    var isBigDayShortHaulEnabled: Boolean,
    var showBigDayShortHaul: Boolean
)
