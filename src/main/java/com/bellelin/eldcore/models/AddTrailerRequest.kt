package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the add and update trailer calls. It goes out under the JSON names a Trailer is read
 * with: id→trailerId, trailerTypeId→type, licenseNumber→plateNumber, grossVehicleWeight→gvw,
 * notes→lienholder, deviceSerialNumber→esn, assignedVehicleId→vehicleIdPub.
 */
data class AddTrailerRequest(
    @SerializedName("trailerId") val id: Int?,
    @SerializedName("type") val trailerTypeId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("vin") val vin: String?,
    @SerializedName("year") val year: Int?,
    @SerializedName("make") val make: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("plateNumber") val licenseNumber: String?,
    @SerializedName("gvw") val grossVehicleWeight: String?,
    @SerializedName("lienholder") val notes: String?,
    @SerializedName("esn") val deviceSerialNumber: String?,
    @SerializedName("vehicleIdPub") val assignedVehicleId: Int?,
    @SerializedName("companyId") val companyId: Int?,
)
