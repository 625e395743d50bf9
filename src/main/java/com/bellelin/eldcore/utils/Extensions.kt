/*
 * Rounds the doubleValue argument to places decimals with HALF_UP, defaulting to one place.
 */
package com.bellelin.eldcore.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.round(doubleValue: Double, places: Int = 1): BigDecimal {
    val bigDecimal = BigDecimal(doubleValue)
    return bigDecimal.setScale(places, RoundingMode.HALF_UP)
}
