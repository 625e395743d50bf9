/*
 * Holds one log entry for cycle rules: a driver status with its length and day, plus optional
 * flags and amounts for special conditions, split events and deferral.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.model

import com.bellelin.eldcore.models.DriverStatus

data class LogRecord(
    var driverStatus: DriverStatus? = null,
    var length: Int = 0,
    var day: String,
    var isOilFieldWaiting: Boolean? = false,
    var spannedMinutes: Int? = 0,
    var isAdverseDrivingCondition: Boolean? = false,
    var distance: Double? = 0.0,
    var isSplitEvent: Boolean? = false,
    var deferralStatus: Int? = 0,
    var deferredTime: Double? = 0.0,
    var isBigDayShortHaul: Boolean? = false,
    var isIncorrectDriving: Boolean = false
) {
    /**
     * Prints only status, length and day, and ends in a newline so joined records show one per
     * line.
     */
    override fun toString(): String {
        return "CycleInfo($driverStatus | $length | $day)\n"
    }
}
