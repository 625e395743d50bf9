package com.bellelin.eldcore.eldmanager.common

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.managers.VehiclePositionDataManager
import com.bellelin.eldcore.models.settings.CycleRule
import org.koin.core.KoinComponent
import org.koin.core.get

object DistanceUtils: KoinComponent {
    const val KM_TO_METER_RATIO = 1000
    /**
     * This is miles per kilometre, so milesToKm divides: 1 mile / 0.62137119 ≈ 1.609 km.
     */
    const val MILES_TO_KM_RATIO = 0.62137119

    fun milesToKm(distanceInMiles: Double): Double = distanceInMiles / MILES_TO_KM_RATIO

    fun kmToMiles(distanceInKm: Double): Double = distanceInKm * MILES_TO_KM_RATIO

    /**
     * 1609.344 m / 1000 = 1.609344 km, which gives about 1.0 mile.
     */
    fun metersToMiles(distanceInMeters: Double): Double = kmToMiles(distanceInMeters / KM_TO_METER_RATIO)

    fun updateDistanceInDailyLog(dailyLog: DailyLog): Double? {
        val cycleRule = CycleRule[dailyLog.cycleRule]
        // A cycleRule key not found (null) is treated as non-local-radius and uses the hardware
        // total.
        if(cycleRule?.isLocalRadius != true) {
            // If the cycle rule does not support Local radius, we store the distance from the Hardware in the Daily Log
            dailyLog.updateTotalDistanceFromHardware()
            return dailyLog.distance
        } else {
            // In case of Local radius we get distance travelled for day from position data and update the Daily log distance only if its outdated.
            val dayDate = dailyLog.day ?: return null
            val todaysDistance =
                get<VehiclePositionDataManager>().getDistanceTravelledOnDay(
                    dayDate
                )
            // The stored distance is only ever raised, never lowered, and null on either side
            // counts as 0. The position-data value is returned even when it is lower than the
            // stored one.
            if ((todaysDistance ?: 0.0) > (dailyLog.distance ?: 0.0)) {
                dailyLog.distance = todaysDistance
            }
            return todaysDistance
        }
    }

    /**
     * Same rules as the DailyLog overload, applied to completeLog.dailyLog.
     */
    fun updateDistanceInDailyLog(completeLog: DailyLogWithCompleteData): Double? {
        val cycleRule = CycleRule[completeLog.dailyLog.cycleRule]
        if(cycleRule?.isLocalRadius != true) {
            // If the cycle rule does not support Local radius, we store the distance from the Hardware in the Daily Log
            completeLog.updateTotalDistanceFromHardware()
            return completeLog.dailyLog.distance
        } else {
            // In case of Local radius we get distance travelled for day from position data and update the Daily log distance only if its outdated.
            val dayDate = completeLog.dailyLog.day ?: return null
            val todaysDistance =
                get<VehiclePositionDataManager>().getDistanceTravelledOnDay(
                    dayDate
                )
            if ((todaysDistance ?: 0.0) > (completeLog.dailyLog.distance ?: 0.0)) {
                completeLog.dailyLog.distance = todaysDistance
            }
            return todaysDistance
        }
    }

}
