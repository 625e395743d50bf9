/*
 * Holds one vehicle position report whose fields Gson maps to JSON keys such as vehicleId, locOld,
 * locNew and odometer. Most fields are private, and only the new location and geocodedLocation can
 * be read from outside. A secondary constructor builds the report from a VehiclePositionEntity.
 * That constructor turns null distance, engine hours and odometer into 0.0, and a null ELD status
 * into the NotStarted status string.
 */
package com.bellelin.eldcore.models

import com.bellelin.eldcore.database.entities.VehiclePositionEntity
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.google.gson.annotations.SerializedName

/**
 * Each location array holds longitude first and latitude second, the order the entity constructor
 * uses; both default to two nulls.
 */
data class Position(
    @SerializedName("vehicleId") private val mVehicleId: Long? = null,
    @SerializedName("locOld") private val mLocationOld: Array<Double?> = arrayOf(null, null),
    @SerializedName("locNew") val mLocationNew: Array<Double?> = arrayOf(null, null),
    @SerializedName("distance") private val mDistance: Double = 0.0,
    @SerializedName("date") private val mDate: Long? = null,
    @SerializedName("driverState") private val mDriverState: String? = null,
    @SerializedName("eldState") private val mEldStatus: String = HwConnectionStatus.NotStarted.eldStatus,
    @SerializedName("usState") private val mUsState: String? = null,
    @SerializedName("engineHours") private val mEngineHours: Double = 0.0,
    @SerializedName("odometer") private val mOdometer: Double = 0.0,
    @SerializedName("driverId") private val mDriverId: Long? = null,
    @SerializedName("geocodedLocation") var geocodedLocation: String? = null,
    @SerializedName("roadName") private val roadName: String? = null,
    @SerializedName("day") private val mDay: String? = null,
    @SerializedName("vin") private val vinVehicle: String? = null,
    @SerializedName("hardwareVin") private val vinHardware: String? = null
) {
    /**
     * The entity's state becomes usState, while roadName is always null when built this way.
     */
    constructor(positionEntity: VehiclePositionEntity) : this(
        positionEntity.vehicleId,
        arrayOf(positionEntity.oldLongitude, positionEntity.oldLatitude),
        arrayOf(positionEntity.newLongitude, positionEntity.newLatitude),
        positionEntity.distance ?: 0.0,
        positionEntity.date,
        positionEntity.driverState,
        positionEntity.eldStatus ?: HwConnectionStatus.NotStarted.eldStatus,
        positionEntity.state,
        positionEntity.engineHours ?: 0.0,
        positionEntity.odometer ?: 0.0,
        positionEntity.driverId,
        positionEntity.geoCodedLocation,
        null,
        positionEntity.day,
        positionEntity.vinVehicle,
        positionEntity.vinHardware
    )
}
