package com.bellelin.eldcore.eldmanager.dailylog

/**
 * ClearSpecialDrivingConditionCallback is a callback used by clearSpecialDrivingCondition of DailyLogManager
 * that ignores the value it receives and always reports true to the result parameter
 *
 */
internal class ClearSpecialDrivingConditionCallback(private val result: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Reports true even when false arrives, so callers never see failure.
        result(true)
    }
}
