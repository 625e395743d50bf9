/*
 * Turns the device's last known location into a short place label, either "locality, adminArea" or
 * just one of those parts. A fused-provider location is read first through a callback, and each
 * result is checked with AppCoordinateValidator. When no usable fused location is present, the
 * platform LocationManager is asked for the most accurate cached fix across its enabled providers.
 * Both locations go through Geocoder, which looks up a single address. Any exception along the way
 * returns null.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.bellelin.eldcore.utils.AppCoordinateValidator
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import java.util.Locale
import android.location.Geocoder

class AppLocationManager(context: Context) {
    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * The synchronous Geocoder.getFromLocation overload is deprecated on newer Android versions.
     */
    @Suppress("DEPRECATION")
    fun getLatestLocationAddress(context: Context): String? {
        var state: String? = null
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            var lastLocation: Location? = null
            // The listener keeps the fused location only if the validator accepts it, and stores
            // null otherwise.
            getLastKnownLocation { location ->
                lastLocation = if (AppCoordinateValidator.isValid(location)) location else null
            }
            // Once a location exists, this chain ends in Unit, because the assignments run inside
            // let/run. So it is null only when lastLocation is null, and only then does the
            // fallback run.
            if (
                lastLocation?.let {
                    // Only one address is requested. An empty result list throws on [0], and the
                    // catch below turns that into null.
                    geocoder.getFromLocation(
                        it.latitude,
                        it.longitude, 1
                    )[0]?.let { address ->
                        address.adminArea?.let { adminArea ->
                            address.locality?.let { locality -> state = "$locality, $adminArea" } ?: run {
                                state = adminArea
                            }
                        } ?: run {
                            // Without an adminArea the label is the locality, which may itself be
                            // null.
                            state = address.locality
                        }
                    }
                } == null
            ) {
                // Fall back to the platform LocationManager when the fused location gives no address
                lastLocation =
                    if (AppCoordinateValidator.isValid(getLastKnownLocationFromLocationManager(context)))
                        // The platform fix is used only if the validator accepts it. This is the
                        // same formatting as the fused branch.
                        getLastKnownLocationFromLocationManager(context) else null
                lastLocation?.let { location ->
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)[0]?.let { address ->
                        address.adminArea?.let { adminArea ->
                            address.locality?.let { locality -> state = "$locality, $adminArea" }
                                ?: run {
                                    state = adminArea
                                }
                        } ?: run {
                            state = address.locality
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failure anywhere, including in the geocoder lookup, discards any partial label and
            // gives null.
            e.printStackTrace()
            return null
        }
        return state
    }

    /**
     * The success and failure listeners are attached through two separate reads of lastLocation.
     * The callback receives the location (possibly null) on success, or null on failure.
     */
    private fun getLastKnownLocation(lastLocation: (location: Location?) -> Unit) {
        fusedLocationClient.lastLocation
            .addOnSuccessListener {
                lastLocation(it)
            }
        fusedLocationClient.lastLocation
            .addOnFailureListener {
                lastLocation(null)
            }
    }

    /**
     * Among enabled providers, this keeps the cached fix with the smallest accuracy radius. For
     * example, GPS at 5 m beats network at 30 m.
     */
    private fun getLastKnownLocationFromLocationManager(context: Context): Location? {
        var bestLocation: Location? = null
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers: List<String> = locationManager.getProviders(true)
        for (provider in providers) {
            // Providers that have no cached fix are skipped.
            val l = locationManager.getLastKnownLocation(provider) ?: continue
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }
}
