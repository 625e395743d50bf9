/*
 * Mutable per-day distance and time totals, used as the values of CycleInfo.daywiseCycleData.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.model

data class DayData(var distance: Double, var time: Int) {
    override fun toString(): String {
        return "DayData(Distance: $distance | Time: $time"
    }
}
