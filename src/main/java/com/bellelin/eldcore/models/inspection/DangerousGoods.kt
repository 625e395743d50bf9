/*
 * Lists the dangerous-goods categories. Each one pairs a string resource ID for on-screen text
 * with the fixed string used for it in network payloads.
 */
package com.bellelin.eldcore.models.inspection

import com.bellelin.eldcore.R

/**
 * Send networkName on the wire, not the constant's name, because several differ:
 * TOXIC_AND_INFECTIOUS_SUBSTANCES sends "toxic_infectious" and MISCELLANEOUS sends "misc".
 */
enum class DangerousGoods(val displayNameRes: Int, val networkName: String) {
    EXPLOSIVES(
        R.string.dangerous_goods_explosives,
        "explosives",
    ),
    GASES(
        R.string.dangerous_goods_gases,
        "gases",
    ),
    FLAMMABLE_LIQUIDS(
        R.string.dangerous_goods_flammable_liquids,
        "flammable_liquids",
    ),
    FLAMMABLE_SOLIDS(
        R.string.dangerous_goods_flammable_solids,
        "flammable_solids",
    ),
    /**
     * The constant is spelled OXIDIZING, but its resource and network name use "oxidising".
     */
    OXIDIZING_SUBSTANCES(
        R.string.dangerous_goods_oxidising_substances,
        "oxidising_substances",
    ),
    TOXIC_AND_INFECTIOUS_SUBSTANCES(
        R.string.dangerous_goods_toxic_and_infectious_substances,
        "toxic_infectious",
    ),
    RADIOACTIVE_MATERIALS(
        R.string.dangerous_goods_radioactive,
        "radioactive",
    ),
    CORROSIVES(
        R.string.dangerous_goods_corrosive,
        "corrosive",
    ),
    MISCELLANEOUS(
        R.string.dangerous_goods_bag_miscellaneous,
        "misc",
    ),
}
