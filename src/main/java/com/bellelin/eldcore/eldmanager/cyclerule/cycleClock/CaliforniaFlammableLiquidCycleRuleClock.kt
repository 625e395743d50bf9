package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Cycle rule clock for California intrastate tank vehicles hauling flammable liquids. It counts
 * like the California property clock, with the limits of the CALIFORNIA_FLAMMABLE_LIQUID config.
 */
class CaliforniaFlammableLiquidCycleRuleClock(
    isRestBreakExempted: Boolean = false
) : CaliforniaIntrastatePropertyCycleRuleClock(
    isRestBreakExempted,
    CycleRuleConfig.getCycleRuleConfig(CycleRule.CALIFORNIA_FLAMMABLE_LIQUID)
)
