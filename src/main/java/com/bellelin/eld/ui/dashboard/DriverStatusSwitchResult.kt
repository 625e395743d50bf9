/*
 * Holds what a driver-status switch dialog returns: whether it was confirmed, plus location text,
 * optional coordinates, remarks and modifier. The status and dialog identifier are fixed, and the
 * other fields can be reassigned.
 */
package com.bellelin.eld.ui.dashboard

import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.DriverStatusSwitchDialogIdentifier

data class DriverStatusSwitchResult(
    var confirmed: Boolean,
    var location: String,
    var coordinates: List<Double>?,
    var remarks: String?,
    var selectedModifier: DriverStatusModifier?,
    val driverStatus: DriverStatus,
    val driverStatusSwitchDialogIdentifier: DriverStatusSwitchDialogIdentifier,
    var locationEntryType: DailyLogLocationEntryType,
)
