/*
 * Holds one boundary coordinate, read by Gson from keys lt and ln.
 */
package com.bellelin.eldcore.borders.models

import com.google.gson.annotations.SerializedName

data class BorderPoint(
    @SerializedName("lt")
    val mLatitude: Double,

    @SerializedName("ln")
    val mLongitude: Double
)
{
}
