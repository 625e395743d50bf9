/*
 * Lists the condition changes a log entry can carry, each paired with a stored string that equals
 * the constant's name.
 */
package com.bellelin.eldcore.models

enum class ConditionsChange(val value: String) {
    PERSONAL_USE("PERSONAL_USE"),
    YARD_MOVES("YARD_MOVES"),
    OIL_FIELD_WAITING("OIL_FIELD_WAITING"),
    ADVERSE_DRIVING_CONDITION("ADVERSE_DRIVING_CONDITION"),
    NON_DOT_TRIP("NON_DOT_TRIP"),
    INDICATION_CLEARED("INDICATION_CLEARED"),
    STATE_NOT_CHANGED("STATE_NOT_CHANGED"),
    AG_EXEMPTION("AG_EXEMPTION"),
    BIG_DAY_SHORT_HAUL("BIG_DAY_SHORT_HAUL")
}
