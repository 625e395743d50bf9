package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Cycle rule clock for California intrastate school pupil transportation (10 h driving, 16 h on
 * duty, 8 h off). It counts like the California property clock, with the limits of the
 * CALIFORNIA_SCHOOL_PUPIL config.
 */
class CaliforniaSchoolPupilCycleRuleClock(
    isRestBreakExempted: Boolean = false
) : CaliforniaIntrastatePropertyCycleRuleClock(
    isRestBreakExempted,
    CycleRuleConfig.getCycleRuleConfig(CycleRule.CALIFORNIA_SCHOOL_PUPIL)
)
