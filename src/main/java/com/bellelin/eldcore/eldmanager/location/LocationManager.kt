/*
 * Turns phone location fixes into stored vehicle position records and answers address lookups.
 * getVehicleLocationFromGps wraps each value from LocationUpdateService into a VehicleLocation and
 * a speed for its two callbacks. performTrackPosition takes such values, drops fixes outside the
 * CoordinateValidator box, measures the distance from the last accepted fix and saves a record on
 * an IO coroutine. previousVehicleLocation is the shared state: it advances on each accepted fix
 * and is read by getLatestLocation and getLatestLocationAddress. The address methods
 * reverse-geocode one result and format it from its locality and admin area.
 */
package com.bellelin.eldcore.eldmanager.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.bellelin.eldcore.database.entities.VehiclePositionEntity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.PositionSource
import com.bellelin.eldcore.eldmanager.VehicleLocation
import com.bellelin.eldcore.eldmanager.VehicleState
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.service.LocationUpdateService
import com.bellelin.eldcore.managers.BorderManager
import com.bellelin.eldcore.managers.VehiclePositionDataManager
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.Utils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationManager(
    private val vehiclePositionDataManager: VehiclePositionDataManager,
    private val boarderManager: BorderManager,
) {

    /**
     * Last accepted fix, null until performTrackPosition sees its first location inside the box;
     * it is also copied to VehicleState before each save.
     */
    private var previousVehicleLocation: VehicleLocation? = null
    /**
     * Distance in meters from the previous accepted fix to the newest one, or null when the
     * previous fix had no Location.
     */
    private var distance: Double? = 0.0

    @Suppress("UNCHECKED_CAST")
    fun getVehicleLocationFromGps(
        callBack: (VehicleLocation) -> Unit,
        vehicleSpeed: (Double) -> Unit,
    ) {
        // Each call adds its own observer. A null location still produces a VehicleLocation for
        // callBack, while vehicleSpeed is called only for non-null locations.
        LocationUpdateService.mLocation.observeForever { location ->
            callBack(
                VehicleLocation(
                    location = location,
                    positionSource = PositionSource.PHONE,
                    heading = null,
                    timestamp = System.currentTimeMillis()
                )
            )
            location?.let { vehicleSpeed(Utils.getSpeedInMilesPerHr(it.speed)) }
       }
    }

    fun stopTrackingPosition() {
    }

    fun performTrackPosition(vehicleLocation: VehicleLocation) {
        vehicleLocation.location?.let { newLocation ->
            if (!CoordinateValidator.isValid(newLocation)) return

            // On the first valid fix the previous position is the fix itself, so distanceTo gives
            // 0.0 and the saved record has identical old and new coordinates.
            if (previousVehicleLocation == null) {
                previousVehicleLocation = vehicleLocation
            }

            previousVehicleLocation?.let {
                VehicleState.previousVehicleLocation = it

                distance = calculateDistance(
                    previousLocation = it.location,
                    newLocation = newLocation
                )

                savePositionToDataBase(
                    previousLocation = it,
                    newLocation = vehicleLocation,
                    distance = distance
                )
                // The next call measures from this fix; fixes rejected by the box check never
                // replace it.
                previousVehicleLocation = vehicleLocation
            }
        }
    }

    private fun additionalDebugTag(): String {
        return "DEBUG EXTRA"
    }

    private fun savePositionToDataBase(
        previousLocation: VehicleLocation?,
        newLocation: VehicleLocation,
        distance: Double?,
    ) {
        // Runs on a new IO coroutine so the caller does not wait for the database. Hardware data,
        // driver status and ELD status are read when the coroutine runs, not when the fix arrived,
        // while the timestamp comes from the fix.
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d("LocationManager", "New location = $newLocation")
            val hardwareData = VehicleState.eldHardwareData.value
            val userInfo = ELDManager.userInfo

            // eldStatus falls back to the NotStarted status when no connection status has been
            // published, and state is the border lookup's state code for the new location.
            val vehiclePositionEntity = VehiclePositionEntity(
                id = null,
                oldLatitude = previousLocation?.location?.latitude,
                oldLongitude = previousLocation?.location?.longitude,
                newLatitude = newLocation.location?.latitude,
                newLongitude = newLocation.location?.longitude,
                distance = distance,
                timestamp = newLocation.timestamp,
                driverState = VehicleState.driverStatus.value?.value,
                eldStatus = ELDManager.observeEldConnectionStatus().value?.eldStatus
                    ?: HwConnectionStatus.NotStarted.eldStatus,
                driverId = userInfo.driverId.toLong(),
                vehicleId = userInfo.vehicleId?.toLong(),
                state = newLocation.location?.let { boarderManager.getState(it) }?.stateInfo?.code,
                heading = newLocation.heading?.value,
                engineHours = hardwareData?.engineHours,
                odometer = hardwareData?.odometer,
                date = DateUtils.getCurrentDate().time,
                vinHardware = hardwareData?.vehicleVin,
                vinVehicle = userInfo.vehicleVin,
            )

            vehiclePositionDataManager.saveVehiclePosition(vehiclePositionEntity)
        }
    }

    /**
     * Location.distanceTo returns meters as a Float, widened here; a null previous location yields
     * null rather than 0.
     */
    private fun calculateDistance(previousLocation: Location?, newLocation: Location): Double? {
        return previousLocation?.distanceTo(newLocation)?.toDouble()
    }

    /**
     * Returns the last accepted fix, or null before performTrackPosition has accepted one.
     */
    fun getLatestLocation(): Location? {
        return previousVehicleLocation?.location
    }

    /**
     * Reverse-geocodes the last accepted fix with the device locale and formats the first result.
     * Locality and admin area both present give "Springfield, Illinois", admin area alone gives
     * "Illinois", and a missing admin area gives the locality, which may be null. Any exception,
     * including an empty result list hitting get(0), returns null.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getLatestLocationAddress(context: Context): String? {
        var address: String? = null
        val geoCoder = Geocoder(context, Locale.getDefault())

        return try {
            val previousLocation =
                previousVehicleLocation?.location?.takeIf { CoordinateValidator.isValid(it) }

            val addresses = previousLocation?.let {
                geoCoder.run {
                    getFromLocation(it.latitude, it.longitude, 1)
                }?.get(0)
            }

            // The fallback below runs when there is no valid tracked fix, and also when the
            // geocoder returned null for it, because the inner chain then yields null.
            previousLocation?.run {
                addresses?.run {
                    adminArea?.let { city ->
                        locality?.apply {
                            address = "$locality, $city"
                        } ?: run {
                            address = city
                        }

                    } ?: run {
                        address = addresses.locality
                    }
                }
            } ?: run {
                // No usable last tracked position: fall back to the last known device location
                getLastKnownLocationFromLocationManager(context)
                    .takeIf { CoordinateValidator.isValid(it) }
                    ?.run {
                        geoCoder.run {
                            getFromLocation(
                                latitude,
                                longitude,
                                1
                            )
                        }?.get(0)

                    }?.run {
                        adminArea?.let { city ->
                            locality?.apply {
                                address = "$locality, $city"
                            } ?: run {
                                address = city
                            }

                        } ?: run {
                            address = locality
                        }
                    }
            }

            address
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Same formatting as getLatestLocationAddress, but for the given location, with US-locale
     * names, no box check and no fallback; any exception leaves the result null.
     */
    fun getAddressFromLocation(location: Location, context: Context): String? {
        var address: String? = null
        val geoCoder = Geocoder(context, Locale.US)

        try {

            geoCoder.run {
                getFromLocation(location.latitude, location.longitude, 1)
            }?.get(0)?.run {
                adminArea?.let { city ->
                    locality?.apply {
                        address = "$locality, $city"
                    } ?: run {
                        address = city
                    }

                } ?: run {
                    address = locality
                }
            }
        } catch (e: Exception) {
            // no thing to do for exception
        }
        return address
    }

    /**
     * Picks the most accurate last known fix across enabled providers. Accuracy is a radius in
     * meters and smaller wins, so gps at 12 and network at 30 picks gps; ties keep the earlier
     * provider. Returns null when no provider has a fix. The caller must already hold location
     * permission.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocationFromLocationManager(context: Context): Location? {
        var lastLocation: Location? = null

        (context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).run {
            with(getProviders(true).iterator()) {
                while (hasNext()) {
                    getLastKnownLocation(next() as String)?.takeIf { loc ->
                        loc != null && (lastLocation == null || loc.accuracy < lastLocation!!.accuracy)
                    }?.also { loc ->
                        lastLocation = loc
                    }
                }
            }
        }

        return lastLocation
    }

}
