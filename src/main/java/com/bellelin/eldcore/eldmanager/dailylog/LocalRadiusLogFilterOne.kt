package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.settings.CycleRule

/**
 * This static function can be used to filter only the logs generated for the Local Radius protocol
 */
internal object LocalRadiusLogFilterOne : (DailyLog) -> Boolean {
    /**
     * A log with no cycle rule yields null, not true, so it is excluded.
     */
    override fun invoke(it: DailyLog): Boolean = it.cycleRule?.equals(CycleRule.LOCAL_RADIUS.value) == true
}
