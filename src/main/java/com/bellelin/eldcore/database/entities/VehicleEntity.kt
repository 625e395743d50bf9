/*
 * Holds one vehicle as a Room row in vehicle_table, and its secondary constructor flattens a
 * Vehicle model into that row. The nested mechanic object is reduced to its id, and the vehicle
 * state is reduced to one out-of-service flag. The relation classes UserWithMechanicVehicles and
 * VehicleAndTrailers read these rows through those two keys.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellelin.eldcore.models.Vehicle

/**
 * One row per vehicle, keyed by id. TrailerEntity.vehicleId points at id, and
 * mechanicUserId matches UserEntity.id for the mechanic relation.
 */
@Entity(tableName = "vehicle_table")
data class VehicleEntity(
    @PrimaryKey
    var id: Int?,

    var mechanicUserId: Int? = null,

    var name: String?,
    var type: String?,
    var vin: String?,
    var year: Int?,
    var make: String?,
    var model: String?,
    var deviceType: String?,
    var hardwareDeviceKey: Int?,
    var isDummy: Boolean?,
    var isMechanicVehicle: Boolean?,
    var isOutOfService: Boolean?,
    var deviceSn: String?,
    var currentOdometer: String?,
    var nextMaintenanceDate: String?,
    var notes: String?,
    var plateNumber: String?,
    var gvw: String?,
) {
    /**
     * Each field copies through a safe call, so a null vehicle gives a row with null id and
     * fields. mechanicUserId is also null when the vehicle has no mechanic. isOutOfService is true
     * only for the exact state "OUT_OF_SERVICE", and any other state, such as "ACTIVE" or null,
     * gives false. The state string itself is not stored.
     */
    constructor(vehicle: Vehicle?) : this(
        id = vehicle?.id,
        mechanicUserId = vehicle?.mechanic?.id,
        name = vehicle?.name,
        type = vehicle?.type,
        vin = vehicle?.vin,
        year = vehicle?.year,
        make = vehicle?.make,
        model = vehicle?.model,
        deviceType = vehicle?.deviceType,
        hardwareDeviceKey = vehicle?.hardwareDeviceKey,
        isDummy = vehicle?.isDummyVehicle,
        isMechanicVehicle = vehicle?.isMechanicVehicle,
        // false when there is no vehicle
        isOutOfService = vehicle?.vehicleState == "OUT_OF_SERVICE",
        deviceSn = vehicle?.deviceSn,
        currentOdometer = vehicle?.currentOdometer,
        nextMaintenanceDate = vehicle?.nextMaintenanceDate,
        notes = vehicle?.notes,
        plateNumber = vehicle?.plateNumber,
        gvw = vehicle?.gvw
    )
}
