/*
 * Checks that a location exists and that its latitude and longitude both fall inside the inclusive
 * bounding box set by the four constants; a null location fails.
 */
package com.bellelin.eldcore.eldmanager.location

import android.location.Location

object CoordinateValidator {

    private const val EASTERN_LNG = -66.8628
    private const val WESTERN_LNG = -169.9146
    private const val NORTHERN_LAT = 71.5232
    private const val SOUTHERN_LAT = 18.7100

    fun isValid(location: Location?): Boolean {
        if (location == null) return false
        return location.latitude in SOUTHERN_LAT..NORTHERN_LAT &&
                location.longitude in WESTERN_LNG..EASTERN_LNG
    }

}
