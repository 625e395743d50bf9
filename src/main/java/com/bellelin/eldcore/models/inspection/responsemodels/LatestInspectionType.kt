/*
 * Describes the type of a recent inspection as Gson reads it; every property is nullable, so a
 * missing key stays null.
 */
package com.bellelin.eldcore.models.inspection.responsemodels

import com.google.gson.annotations.SerializedName

data class LatestInspectionType(
        @SerializedName("name") val name: String?,
        @SerializedName("order") val order: Int?,
        @field:SerializedName("fullName") val fullName: String?,
        @field:SerializedName("documentGroup") val documentGroup: String?
)
