/*
 * Holds one recent inspection read from JSON, with its LatestInspectionType nested inside; every
 * property is nullable, so a missing key parses as null.
 */
package com.bellelin.eldcore.models.inspection.responsemodels

import com.google.gson.annotations.SerializedName

data class LatestInspectionsData(
        @SerializedName("type") val type: LatestInspectionType?,
        @SerializedName("id") val id: Int?,
        @SerializedName("link") val link: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("time") val time: Int?,
        @SerializedName("prePost") val prePost: String?

)
