/*
 * Names who assigned a daily log, each constant holding a display string; get maps that exact
 * string back to its constant.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model

enum class DailyLogAssignerRole(val value: String) {
    FleetManager("Fleet Manager"),
    Driver("Driver"),
    UnidentifiedDriver("Unidentified Driver"),
    None("");

    companion object {
        fun get(value: String) =
            when (value) {
                FleetManager.value -> FleetManager
                Driver.value -> Driver
                UnidentifiedDriver.value -> UnidentifiedDriver
                else -> {
                    None
                }
            }
    }
}
