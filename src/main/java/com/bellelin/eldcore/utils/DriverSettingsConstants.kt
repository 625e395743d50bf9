/*
 * Holds the text keys that name the driver settings, such as cycle rule, log start time and
 * distance unit, plus a comma delimiter.
 */
package com.bellelin.eldcore.utils

object DriverSettingsConstants {
    const val KEY_CYCLE_RULE = "SETTING_KEY_CYCLE_RULE"
    const val KEY_START_TIME = "SETTING_KEY_DAILY_LOG_START_TIME"
    const val KEY_VEHICLE_RULE = "SETTING_KEY_VEHICLE_RULE"
    const val KEY_EXCEPTION_TYPES="SETTING_KEY_EXCEPTION_TYPES"
    const val KEY_DISTANCE_UNIT= "SETTING_KM_OR_MILE"

    const val Delimiter= ","

}
