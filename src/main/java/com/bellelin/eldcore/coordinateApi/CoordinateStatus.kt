/*
 * Carries a batch of positions with an odometer distance and an optional driver status, mapped by
 * Gson to fixed JSON keys.
 */
package com.bellelin.eldcore.coordinateApi

import com.bellelin.eldcore.models.Position
import com.google.gson.annotations.SerializedName

data class CoordinateStatus(
    @SerializedName("driverStatus")
    val mDriverCurrentStatus: DriverCurrentStatus? = null,

    @SerializedName("coordinates")
    val mPositions: List<Position>,

    @SerializedName("odometerDistance")
    val odometerDistance: Double
)
