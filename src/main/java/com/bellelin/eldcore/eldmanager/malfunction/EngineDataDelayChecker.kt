/*
 * Tracks which engine readings have gone stale. It keeps one process-wide map from parameter to
 * delay state, which checkForParamDelay updates from the last hardware timestamps and the query
 * methods read.
 */
package com.bellelin.eldcore.eldmanager.malfunction

import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.utils.LogUtil

object EngineDataDelayChecker {

    const val DELAY_MAX_MILLIS = 2 * 60 * 1000  // 2 minutes
    const val DELAY_MIN_MILLIS =  30 * 1000 // 30 seconds

    const val TOTAL_ENGINE_PARAMS = 4


    /**
     * Holds entries only for flagged parameters. When a reading is between 30 seconds and 2
     * minutes old, its entry stays as it was.
     */
    private val delayedParams = mutableMapOf<EngineParams, DataDelay>()

    fun getDelayedParams() = delayedParams

    fun checkForParamDelay(lastData: HardwareData?) {
        lastData?.let {
            checkForDelay(lastData.lastTime?.speedTime, EngineParams.Speed)
            checkForDelay(lastData.lastTime?.odometerTime, EngineParams.Odometer)
            checkForDelay(lastData.lastTime?.engineOnTime, EngineParams.EngineOn)
            checkForDelay(lastData.lastTime?.engineHoursTime, EngineParams.EngineHours)
        }
    }

    private fun checkForDelay(lastDataTime: Long?, param: EngineParams) {
        val currentTimeMillis = DateFormatter.getTimestampMillis()
        // A missing or non-positive timestamp is treated as now, which gives a diff of 0, so that
        // parameter is cleared rather than flagged.
        val lastTime = if (lastDataTime == null || lastDataTime <= 0) currentTimeMillis else lastDataTime
        val diff : Long = Math.abs(currentTimeMillis - lastTime)
        // Example: a reading 150000 ms old exceeds 120000 and is flagged, one 20000 ms old is at
        // most 30000 and removed, and one 60000 ms old changes nothing.
        if (diff > DELAY_MAX_MILLIS) {
            // Delayed
            LogUtil.d("EngineDataDelayChecker", "Delayed Param -> ${param.name}")
            LogUtil.d("EngineDataDelayChecker", "Delayed time -> ${diff / (60 * 1000)} mints")
            delayedParams[param] = DataDelay.NoData
        } else if (diff <= DELAY_MIN_MILLIS) {
            // Not Delayed
            delayedParams.remove(param)
        }
    }

    fun areParamsDelayed() = delayedParams.isNotEmpty()

    /**
     * Keys are EngineParams, of which there are four, so a size of 4 means every parameter is
     * flagged.
     */
    fun areAllParamsDelayed() = delayedParams.size == TOTAL_ENGINE_PARAMS

    fun clearParamsDelayed() = delayedParams.clear()
}
