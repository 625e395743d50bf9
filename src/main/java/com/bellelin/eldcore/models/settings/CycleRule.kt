/*
 * Lists the cycle rules a driver can run under, each with the string value used to store or send
 * it, and groups them through boolean properties by country and by Canadian cycle length. The
 * companion turns strings back into rules, by stored value with get or by constant name with
 * getByName, and both return null when nothing matches. getSignedLogsCount picks a log count from
 * a value string and the current tier.
 */
package com.bellelin.eldcore.models.settings

import com.bellelin.eldcore.preferences.PreferenceHelper

enum class CycleRule(val value: String) {
    USA_60_7("USA_60_7"),
    USA_70_8("USA_70_8"),
    LOCAL_RADIUS("LOCAL_RADIUS"),
    TEXAS_70_7("TEXAS_70_7"),
    CANADA_70_7_SOUTH("CANADA_70_7_SOUTH"),
    CANADA_120_14_SOUTH("CANADA_120_14_SOUTH"),
    ALBERTA_70_7("ALBERTA_70_7"),
    ALBERTA_120_14("ALBERTA_120_14"),
    /**
     * The stored value differs from the constant name here, so get expects "CANADA_70_7_NORTH"
     * while getByName expects "CANADA_80_7_NORTH". This is the only constant whose value and name
     * differ.
     */
    CANADA_80_7_NORTH("CANADA_70_7_NORTH"),
    CANADA_120_14_NORTH("CANADA_120_14_NORTH"),
    MEXICO("MEXICO"),
    CALIFORNIA_PROPERTY_INTRASTATE_80_8("CALIFORNIA_PROPERTY_INTRASTATE_80_8"),
    CALIFORNIA_PASSENGER_INTRASTATE_80_8("CALIFORNIA_PASSENGER_INTRASTATE_80_8"),
    CALIFORNIA_SCHOOL_PUPIL("CALIFORNIA_SCHOOL_PUPIL"),
    CALIFORNIA_FLAMMABLE_LIQUID("CALIFORNIA_FLAMMABLE_LIQUID"),
    CALIFORNIA_FARM_PRODUCT("CALIFORNIA_FARM_PRODUCT"),
    FLORIDA_PROPERTY_INTRASTATE_70_7("FLORIDA_PROPERTY_INTRASTATE_70_7"),
    FLORIDA_PROPERTY_INTRASTATE_80_8("FLORIDA_PROPERTY_INTRASTATE_80_8");

    /**
     * Covers the Canada north and south rules plus both Alberta rules, so it is broader than
     * isCanadaSouth and isCanadaNorth together.
     */
    val isCanada: Boolean get() {
        return listOf(CANADA_120_14_NORTH, CANADA_80_7_NORTH, CANADA_120_14_SOUTH, CANADA_70_7_SOUTH, ALBERTA_70_7, ALBERTA_120_14).contains(this)
    }

    /**
     * Subset of isCanada that leaves out both Alberta rules, as isCanadaNorth does for the north
     * rules.
     */
    val isCanadaSouth: Boolean get() {
        return listOf(CANADA_120_14_SOUTH, CANADA_70_7_SOUTH).contains(this)
    }

    val isCanadaNorth: Boolean get() {
        return listOf(CANADA_120_14_NORTH, CANADA_80_7_NORTH).contains(this)
    }

    /**
     * Every rule in isCanada falls in exactly one of the 7-day or 14-day sets.
     */
    val is7DaysCanadaCycle: Boolean get() {
        return listOf(CANADA_80_7_NORTH, CANADA_70_7_SOUTH, ALBERTA_70_7).contains(this)
    }

    val is14DaysCanadaCycle: Boolean get() {
        return listOf(CANADA_120_14_NORTH, CANADA_120_14_SOUTH, ALBERTA_120_14).contains(this)
    }

    val isMexico: Boolean get() {
        return this == MEXICO
    }

    /**
     * Only TEXAS_70_7 counts, and isUsa is false for it.
     */
    val isTexas: Boolean get() {
        return this == TEXAS_70_7
    }

    /**
     * Only the two federal rules count; Texas, California, Florida and LOCAL_RADIUS all give false
     * here.
     */
    val isUsa: Boolean get() {
        return listOf(USA_60_7, USA_70_8).contains(this)
    }

    val isLocalRadius: Boolean get() {
        return this == LOCAL_RADIUS
    }

    companion object {
        /**
         * Fallback a caller can use when get or getByName returns null; it is a getter, but it
         * always yields USA_60_7.
         */
        val default: CycleRule get() = USA_60_7

        /**
         * Returns null for null or any unrecognised string rather than falling back to
         * default, so callers pick their own fallback.
         */
        operator fun get(v: String?): CycleRule? = when (v) {
            USA_60_7.value -> USA_60_7
            USA_70_8.value -> USA_70_8
            TEXAS_70_7.value -> TEXAS_70_7
            CANADA_70_7_SOUTH.value -> CANADA_70_7_SOUTH
            CANADA_120_14_SOUTH.value -> CANADA_120_14_SOUTH
            CANADA_80_7_NORTH.value -> CANADA_80_7_NORTH
            CANADA_120_14_NORTH.value -> CANADA_120_14_NORTH
            MEXICO.value -> MEXICO
            LOCAL_RADIUS.value -> LOCAL_RADIUS
            ALBERTA_70_7.value -> ALBERTA_70_7
            ALBERTA_120_14.value -> ALBERTA_120_14
            CALIFORNIA_PROPERTY_INTRASTATE_80_8.value -> CALIFORNIA_PROPERTY_INTRASTATE_80_8
            CALIFORNIA_PASSENGER_INTRASTATE_80_8.value -> CALIFORNIA_PASSENGER_INTRASTATE_80_8
            CALIFORNIA_SCHOOL_PUPIL.value -> CALIFORNIA_SCHOOL_PUPIL
            CALIFORNIA_FLAMMABLE_LIQUID.value -> CALIFORNIA_FLAMMABLE_LIQUID
            CALIFORNIA_FARM_PRODUCT.value -> CALIFORNIA_FARM_PRODUCT
            FLORIDA_PROPERTY_INTRASTATE_70_7.value -> FLORIDA_PROPERTY_INTRASTATE_70_7
            FLORIDA_PROPERTY_INTRASTATE_80_8.value -> FLORIDA_PROPERTY_INTRASTATE_80_8
            else -> null
        }

        /**
         * Matches the constant's name instead of its stored value, so it agrees with get for every
         * rule except CANADA_80_7_NORTH; null or unknown names give null.
         */
        fun getByName(v: String?): CycleRule? = when (v) {
            USA_60_7.name -> USA_60_7
            USA_70_8.name -> USA_70_8
            TEXAS_70_7.name -> TEXAS_70_7
            CANADA_70_7_SOUTH.name -> CANADA_70_7_SOUTH
            CANADA_120_14_SOUTH.name -> CANADA_120_14_SOUTH
            CANADA_80_7_NORTH.name -> CANADA_80_7_NORTH
            CANADA_120_14_NORTH.name -> CANADA_120_14_NORTH
            MEXICO.name -> MEXICO
            LOCAL_RADIUS.name -> LOCAL_RADIUS
            ALBERTA_70_7.name -> ALBERTA_70_7
            ALBERTA_120_14.name -> ALBERTA_120_14
            CALIFORNIA_PROPERTY_INTRASTATE_80_8.name -> CALIFORNIA_PROPERTY_INTRASTATE_80_8
            CALIFORNIA_PASSENGER_INTRASTATE_80_8.name -> CALIFORNIA_PASSENGER_INTRASTATE_80_8
            CALIFORNIA_SCHOOL_PUPIL.name -> CALIFORNIA_SCHOOL_PUPIL
            CALIFORNIA_FLAMMABLE_LIQUID.name -> CALIFORNIA_FLAMMABLE_LIQUID
            CALIFORNIA_FARM_PRODUCT.name -> CALIFORNIA_FARM_PRODUCT
            FLORIDA_PROPERTY_INTRASTATE_70_7.name -> FLORIDA_PROPERTY_INTRASTATE_70_7
            FLORIDA_PROPERTY_INTRASTATE_80_8.name -> FLORIDA_PROPERTY_INTRASTATE_80_8
            else -> null
        }

        /**
         * Takes a stored value string, not a name. A freemium tier short-circuits every rule to
         * 15. Otherwise the four Canada rules and both Alberta rules give 15 and the rest give 8,
         * e.g. "ALBERTA_70_7" gives 15 and "MEXICO" gives 8. LOCAL_RADIUS has no branch of its
         * own, so, like any unknown string, it reaches else and gets 8.
         */
        fun getSignedLogsCount(v: String): Int = when {
            PreferenceHelper.getCurrentTier().isFreemium() -> 15
            v == USA_60_7.value -> 8
            v == USA_70_8.value -> 8
            v == TEXAS_70_7.value -> 8
            v == CANADA_70_7_SOUTH.value -> 15
            v == CANADA_120_14_SOUTH.value -> 15
            v == CANADA_80_7_NORTH.value -> 15
            v == CANADA_120_14_NORTH.value -> 15
            v == MEXICO.value -> 8
            v == ALBERTA_70_7.value -> 15
            v == ALBERTA_120_14.value -> 15
            v == CALIFORNIA_PROPERTY_INTRASTATE_80_8.value -> 8
            v == CALIFORNIA_PASSENGER_INTRASTATE_80_8.value -> 8
            v == CALIFORNIA_SCHOOL_PUPIL.value -> 8
            v == CALIFORNIA_FLAMMABLE_LIQUID.value -> 8
            v == CALIFORNIA_FARM_PRODUCT.value -> 8
            v == FLORIDA_PROPERTY_INTRASTATE_70_7.value -> 8
            v == FLORIDA_PROPERTY_INTRASTATE_80_8.value -> 8
            else -> 8
        }
    }
}
