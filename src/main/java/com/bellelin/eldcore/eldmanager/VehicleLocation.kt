/*
 * Holds one vehicle position sample: an optional Android Location, where the position came from,
 * an optional heading and a timestamp. The factory builds a sample tagged as coming from the
 * hardware.
 */
package com.bellelin.eldcore.eldmanager

import android.location.Location
import com.bellelin.eldcore.eldmanager.hardware.model.HeadingDirection

data class VehicleLocation(
    var location: Location? = null,
    var positionSource: PositionSource,
    var heading: HeadingDirection? = null,
    var timestamp: Long
) {
    companion object {
        fun createFromHardware(lat: Double, lng: Double, heading: HeadingDirection? = null, timestamp: Long): VehicleLocation {
            // The Location gets the hardware source's value as its provider name and only latitude
            // and longitude. The heading is kept on the wrapper, not inside the Location.
            val location = Location(PositionSource.HARDWARE.value).apply {
                latitude = lat
                longitude = lng
            }
            return VehicleLocation(
                location = location,
                heading = heading,
                positionSource = PositionSource.HARDWARE,
                timestamp = timestamp
            )
        }
    }
}
