package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.settings.CycleRule

/**
 * This static function can be used to filter only the logs generated for the Local Radius protocol
 */
internal object LocalRadiusLogFilterTwo : (DailyLog) -> Boolean {
    /**
     * A null cycle rule yields null rather than true, so that log is dropped.
     */
    override fun invoke(it: DailyLog): Boolean = it.cycleRule?.equals(CycleRule.LOCAL_RADIUS.value) == true
}
