/*
 * Names the liquids tracked in a daily check, each with an Android string resource for display and
 * a lowercase name used on the network.
 */
package com.bellelin.eldcore.models

import com.bellelin.eldcore.R

enum class DailyLiquids(val displayNameRes: Int, val networkName: String) {
    FUEL(R.string.daily_liquids_fuel, "fuel"),
    ENGINE_OIL(R.string.daily_liquids_engine_oil, "engine_oil"),
    HYDRAULIC_OIL(R.string.daily_liquids_hydraulic_oil, "hydraulic_oil"),
    WINDSHIELD_WASHER_FLUID(R.string.daily_liquids_windshield_washer_fluid, "windshield_washer_fluid"),
}
