/*
 * Records a position row when the vehicle state changes, without a new GPS fix. On a background IO
 * coroutine, it reads the last known vehicle location, the latest hardware readings, the logged-in
 * user's info and the connection status from shared singletons. It then hands one
 * VehiclePositionEntity to VehiclePositionDataManager, and the caller is never told when or
 * whether the save finishes.
 */
package com.bellelin.eldcore.utils

import com.bellelin.eldcore.database.entities.VehiclePositionEntity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.VehicleState
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.managers.VehiclePositionDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoordinatesHelper(private val vehiclePositionDataManager: VehiclePositionDataManager) {
    fun saveDummyLocationOnStateChange() {
        // A new scope is created on each call and no Job is returned, so the method returns at
        // once and rows from overlapping calls are not ordered against each other.
        CoroutineScope(Dispatchers.IO).launch {
            // State is read inside the coroutine, so it reflects the moment the coroutine runs
            // rather than the moment of the call.
            val hwData = VehicleState.eldHardwareData.value
            val eldUserInfo = ELDManager.userInfo
            val preLocation = VehicleState.previousVehicleLocation
            // With no previous location, or one whose location is null, both coordinates fall back
            // to 0.0, and the stored timestamp is then null too.
            val latitude = preLocation?.location?.let { it.latitude } ?: 0.0
            val longitude = preLocation?.location?.let { it.longitude } ?: 0.0
            val heading = preLocation?.heading?.value

            // The row reuses the previous fix's coordinates, heading and timestamp, but stamps the
            // current date and forces distance to 0.0. Old and new coordinates are stored
            // identically.
            vehiclePositionDataManager.saveVehiclePosition(
                VehiclePositionEntity(
                    id = null,
                    newLatitude = latitude,
                    newLongitude = longitude,
                    oldLatitude = latitude,
                    oldLongitude = longitude,
                    timestamp = preLocation?.timestamp,
                    driverId = eldUserInfo.driverId.toLong(),
                    driverState = VehicleState.driverStatus.value?.value,
                    eldStatus = ELDManager.observeEldConnectionStatus().value?.eldStatus
                        ?: HwConnectionStatus.NotStarted.eldStatus,
                    vehicleId = eldUserInfo.vehicleId?.toLong(),
                    geoCodedLocation = "",
                    engineHours = hwData?.engineHours,
                    heading = heading,
                    odometer = hwData?.odometer,
                    date = DateUtils.getCurrentDate().time,
                    vinVehicle = eldUserInfo.vehicleVin,
                    vinHardware = hwData?.vehicleVin,
                    day = DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD),
                    distance = 0.0
                )
            )
        }
    }

}
