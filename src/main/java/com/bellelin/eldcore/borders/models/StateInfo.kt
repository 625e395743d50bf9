/*
 * Describes a state by name, code and boundary points parsed by Gson. It answers whether a
 * location lies inside the state's polygon.
 */
package com.bellelin.eldcore.borders.models

import android.location.Location
import com.bellelin.eldcore.borders.drawPolygon.Point
import com.bellelin.eldcore.borders.drawPolygon.Polygon
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class StateInfo(
    @SerializedName("state")
    val stateName: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("points")
    val boarderPoints: ArrayList<BorderPoint>,

    var mPolygon: Polygon? = null
) {
    fun isInside(location: Location): Boolean {
        // mPolygon is a separate field that is null unless assigned. Latitude and longitude are
        // narrowed to Float before being tested against it.
        mPolygon?.let {
            return it.contains(Point(location.latitude.toFloat(), location.longitude.toFloat()))
        }

        // With no polygon set, every location counts as outside.
        return false
    }

}
