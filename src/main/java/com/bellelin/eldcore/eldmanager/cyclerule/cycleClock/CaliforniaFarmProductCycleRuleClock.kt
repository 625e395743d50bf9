package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Cycle rule clock for California intrastate farm products (112 hours in 8 days). It counts like
 * the California property clock, with the limits of the CALIFORNIA_FARM_PRODUCT config.
 */
class CaliforniaFarmProductCycleRuleClock(
    isRestBreakExempted: Boolean = false
) : CaliforniaIntrastatePropertyCycleRuleClock(
    isRestBreakExempted,
    CycleRuleConfig.getCycleRuleConfig(CycleRule.CALIFORNIA_FARM_PRODUCT)
)
