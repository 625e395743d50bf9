/*
 * Checks whether a location lies inside a fixed latitude and longitude box with inclusive bounds;
 * a null location is always rejected.
 */
package com.bellelin.eldcore.utils

import android.location.Location

object AppCoordinateValidator {

    private const val NORTHERN_LAT: Double = 71.5232

    private const val SOUTHERN_LAT: Double = 18.7100

    private const val EASTERN_LNG: Double = -66.8628

    private const val WESTERN_LNG: Double = -169.9146

    fun isValid(location: Location?): Boolean {
        var isValidTemp = false

        if (location != null) {
            val lat = location.latitude
            val lng = location.longitude

            // Example: latitude 40.0 with longitude -100.0 passes both checks, while longitude
            // -60.0 fails because it is above -66.8628.
            if (NORTHERN_LAT >= lat && SOUTHERN_LAT <= lat) {
                if (WESTERN_LNG <= lng && EASTERN_LNG >= lng) {
                    isValidTemp = true   // Valid coordinate found
                }
            }
        }

        return isValidTemp
    }
}
