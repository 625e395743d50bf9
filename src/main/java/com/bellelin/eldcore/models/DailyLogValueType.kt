/*
 * Enumerates the kinds of value a daily log record can hold, each with a stored string equal to
 * its constant name.
 */
package com.bellelin.eldcore.models

enum class DailyLogValueType(val value: String) {
    ENGINE_ON("ENGINE_ON"),
    ELD_MALFUNCTION_CODE("ELD_MALFUNCTION_CODE"),
    ELD_MALFUNCTION_CLEARED_CODE("ELD_MALFUNCTION_CLEARED_CODE"),
    CONDITIONS_CHANGE("CONDITIONS_CHANGE"),
    INTERMEDIATE_LOG_DATA("INTERMEDIATE_LOG_DATA"),
    ELD_TAMPERED("ELD_TAMPERED"),
    ZONE_CHANGE("ZONE_CHANGE"),
    OFF_DUTY_DEFERRAL("OFF_DUTY_DEFERRAL"),
    CYCLE_CHANGE("CYCLE_CHANGE")
}
