/*
 * Gson response model mapping nine fixed uppercase JSON keys, one per vehicle area such as FRONT,
 * CAB or TRAILER, to a list of strings for that area. Each list is declared non-null, but Gson can
 * leave one null when its key is absent.
 */
package com.bellelin.eldcore.models.inspection.responsemodels

import com.google.gson.annotations.SerializedName

data class InspectionAdvancedSectionsResponse(
    @SerializedName("FRONT")
    val frontSection: ArrayList<String>,
    @SerializedName("CURBSIDE_FRONT_AXLE")
    val curbsideFrontAxle: ArrayList<String>,
    @SerializedName("CURBSIDE_REAR_AXLE")
    val curbsideRearAxle: ArrayList<String>,
    @SerializedName("REAR")
    val rear: ArrayList<String>,
    @SerializedName("DRIVER_REAR_AXLE")
    val driverRearAxle: ArrayList<String>,
    @SerializedName("DRIVER_FRONT_AXLE")
    val driverFrontAxle: ArrayList<String>,
    @SerializedName("CAB")
    val cab: ArrayList<String>,
    @SerializedName("SIDE")
    val side: ArrayList<String>,
    @SerializedName("TRAILER")
    val trailer: ArrayList<String>
)
