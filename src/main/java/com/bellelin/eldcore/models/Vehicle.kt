/*
 * Holds one vehicle as read from or written to JSON by Gson, with each property bound to a fixed
 * key, or built from a stored VehicleEntity. The secondary constructor maps entity columns onto
 * the primary one, then sets two body properties. The trailer-name properties rebuild comma-joined
 * text from the mutable trailers list on each read.
 */
package com.bellelin.eldcore.models

import com.bellelin.eldcore.database.entities.VehicleEntity
import com.google.gson.annotations.SerializedName

data class Vehicle(
        @SerializedName("vehicleId")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("vin")
        val vin: String?,
        @SerializedName("year")
        val year: Int?,
        @SerializedName("make")
        val make: String?,
        @SerializedName("model")
        val model: String?,
        @SerializedName("ibeacon_uuid")
        val iBeaconUuid: String? = null,
        @SerializedName("trailers")
        var trailers: ArrayList<Trailer>? = null,
        @SerializedName("codrivers")
        val coDrivers: List<User>? = null,
        @SerializedName("hardwareDeviceKey")
        val hardwareDeviceKey: Int? = 7000,
        @SerializedName("deviceType")
        val deviceType: String?,
        @SerializedName("isDummyVehicle")
        val isDummyVehicle: Boolean? = false,
        @SerializedName("vehicleState")
        val vehicleState: String?,
        @SerializedName("mechanic")
        val mechanic: Mechanic? = null,
        @SerializedName("esn")
        val deviceSn: String?,
        @SerializedName("odometer")
        val currentOdometer: String?,
        @SerializedName("nextMaintenanceDate")
        val nextMaintenanceDate: String?,
        @SerializedName("lienholder")
        val notes: String?,
        @SerializedName("plateNumber")
        val plateNumber: String?,
        @SerializedName("gvw")
        val gvw: String?
) {
    /**
     * With a null entity every field is null except mechanic, which is always a Mechanic built
     * from the possibly null user id. hardwareDeviceKey is passed explicitly, so its 7000 default
     * never applies here.
     */
    constructor(vehicleEntity: VehicleEntity?) : this(
            id = vehicleEntity?.id,
            name = vehicleEntity?.name,
            type = vehicleEntity?.type,
            vin = vehicleEntity?.vin,
            year = vehicleEntity?.year,
            make = vehicleEntity?.make,
            model = vehicleEntity?.model,
            deviceType = vehicleEntity?.deviceType,
            hardwareDeviceKey = vehicleEntity?.hardwareDeviceKey,
            isDummyVehicle = vehicleEntity?.isDummy,
            vehicleState = null,
            mechanic = Mechanic(vehicleEntity?.mechanicUserId),
            deviceSn = vehicleEntity?.deviceSn,
            currentOdometer = vehicleEntity?.currentOdometer,
            nextMaintenanceDate = vehicleEntity?.nextMaintenanceDate,
            notes = vehicleEntity?.notes,
            plateNumber = vehicleEntity?.plateNumber,
            gvw = vehicleEntity?.gvw
    ) {
        // The constructor body runs after the property initializers below, so these assignments
        // replace their null starting values.
        isMechanicVehicle = vehicleEntity?.isMechanicVehicle
        isOutOfService = vehicleEntity?.isOutOfService
    }

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore these two, and a copy
     * starts them at null again.
     */
    var isMechanicVehicle: Boolean? = null
    var isOutOfService: Boolean? = null

    val trailerNames: String?
        get() {
            if (trailers != null)
                // Joins with a bare comma, so trailers A and B give "A,B". An empty list gives an
                // empty string, and only a null list gives null.
                return trailers!!.map { it.name }.joinToString(",")
            return null
        }

    val vehicleTrailerNames: String?
        get() {
            if (trailers != null)
                // Keeps only trailers whose vehicleIdPub equals this id before joining, so with id
                // 5 the trailers marked 5 stay and the rest drop.
                return trailers!!.filter { it.vehicleIdPub == id }.map { it.name }.joinToString(",")
            return null
        }
}
