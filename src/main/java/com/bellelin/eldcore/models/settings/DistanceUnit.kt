/*
 * Maps the stored unit codes "KM" and "MILE" to DistanceUnit, and get returns Miles for any other
 * string, including lowercase "km".
 */
package com.bellelin.eldcore.models.settings

enum class DistanceUnit(val value: String) {
    Kilometers("KM"),
    Miles("MILE");

    companion object {
        fun get(v: String): DistanceUnit = when (v) {
            Kilometers.value -> Kilometers
            Miles.value -> Miles
            else -> Miles
        }
    }
}
