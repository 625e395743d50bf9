/*
 * Integer constants for the cycle-rule math. TOTAL_MINTS_IN_DAY equals 24 × HOUR.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.model

object CycleRulesConstant {
    const val MINTS_2 = 2
    const val MINTS_5 = 5
    const val MINTS_30 = 30
    const val HOUR = 60
    const val TOTAL_MINTS_IN_DAY = 1440
    const val OFF_DUTY_TODAY_THRESHOLD_LIMIT = 1
}
