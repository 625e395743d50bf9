/*
 * Inspection parameters for Gson; every field is nullable, and the two trailer fields default to
 * null so callers may leave them out.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.google.gson.annotations.SerializedName

/**
 * trailerRemarks and isTrailerSatisfactory go out as trailerRemark and trailerCondition.
 */
data class InspectionParameter(
	@SerializedName("duration")
	var duration: String?,

	@SerializedName("acceptable")
	var acceptable: Boolean?,

	@SerializedName("distance")
	var distance: String?,

	@SerializedName("odometr")
	var odometr: String?,

	@SerializedName("odometerEnd")
	var odometerEnd: String?,

	@SerializedName("engineHours")
	var engineHours: String?,

	@SerializedName("engineHoursEnd")
	var engineHoursEnd: String?,

	@SerializedName("info")
	var info: String?,

	@SerializedName("trailerRemark")
	var trailerRemarks: String? = null,

	@SerializedName("trailerCondition")
	var isTrailerSatisfactory: Boolean? = null
)
