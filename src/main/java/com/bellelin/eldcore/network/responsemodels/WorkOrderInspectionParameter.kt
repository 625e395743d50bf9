/*
 * Gson maps one inspection parameter reading from JSON. Duration, distance and odometr arrive as
 * strings, not numbers, and every field is nullable.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class WorkOrderInspectionParameter(
    @SerializedName("duration")
    var duration: String?,

    @SerializedName("acceptable")
    var acceptable: Boolean?,

    @SerializedName("distance")
    var distance: String?,

    @SerializedName("odometr")
    var odometr: String?,

    @SerializedName("info")
    var info: String?
)
