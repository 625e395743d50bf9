/*
 * Request body for adding or updating a vehicle, serialized by Gson under the annotated JSON keys.
 */
package com.bellelin.eldcore.network.requestmodels

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys. unitId is sent as "name", notes as
 * "lienholder", deviceSn as "esn", and currentOdometer as "odometer". hardwareDeviceKey falls back
 * to 7000 only when the argument is left out.
 */
data class AddVehicleRequest(
	@SerializedName("vehicleId") val id: Int?,
	@SerializedName("name") val unitId: String?,
	@SerializedName("type") val type: String?,
	@SerializedName("vin") val vin: String?,
	@SerializedName("make") val make: String?,
	@SerializedName("plateNumber") val plateNumber: String?,
	@SerializedName("gvw") val gvw: String?,
	@SerializedName("hardwareDeviceKey") val hardwareDeviceKey: Int? = 7000,
	@SerializedName("nextMaintenanceDate") val nextMaintenanceDate: String?,
	@SerializedName("lienholder") val notes: String?,
	@SerializedName("deviceType") val deviceType: String? = null,
	@SerializedName("esn") val deviceSn: String?,
	@SerializedName("year") val year: Int?,
	@SerializedName("model") val model: String?,
	@SerializedName("companyId") val companyId: Int?,
	@SerializedName("odometer") val currentOdometer: String?,
)
