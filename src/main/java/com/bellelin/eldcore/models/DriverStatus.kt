/*
 * Pairs each driver duty status with its wire string.
 */
package com.bellelin.eldcore.models

enum class DriverStatus(val value: String){
    OnDuty("ON_DUTY"),
    Driving("DRIVING"),
    SleeperBerth("SLEEPER_BERTH"),
    OffDuty("OFF_DUTY");

    companion object {
        /**
         * Matches v exactly against each value, case-sensitive; null or any unknown string gives
         * OffDuty, so callers never receive null.
         */
        operator fun get(v: String?):DriverStatus {
            return when(v){
                OnDuty.value ->OnDuty
                Driving.value -> Driving
                SleeperBerth.value -> SleeperBerth
                OffDuty.value -> OffDuty
                else ->OffDuty
            }
        }
    }
}
