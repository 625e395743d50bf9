/*
 * Gson request body that sets a driver's co-driver status, with an optional public vehicle id.
 */
package com.bellelin.eldcore.network.requestmodels

import com.google.gson.annotations.SerializedName

data class CoDriverRequest(
	@SerializedName("driverId") val driverId: Int,
	@SerializedName("coDriverStatus") val coDriverStatus: String,
	@SerializedName("vehicleIdPub") val vehicleIdPub: Int?
)
