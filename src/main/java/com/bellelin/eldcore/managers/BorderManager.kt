/*
 * Finds which state contains a location by testing it against state border polygons. init must run
 * first: it parses the raw JSON resource into StateInfo entries and builds a Polygon for each from
 * its boarderPoints. getState then scans those entries in file order and wraps the first match in
 * a StateBorder.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import android.location.Location
import com.bellelin.eldcore.R
import com.bellelin.eldcore.borders.drawPolygon.Point
import com.bellelin.eldcore.borders.drawPolygon.Polygon
import com.bellelin.eldcore.borders.models.StateBorder
import com.bellelin.eldcore.borders.models.StateInfo
import com.google.gson.Gson
import java.io.InputStreamReader

class BorderManager {
    private var stateInfoList: Array<StateInfo>? = null

    fun init(context: Context) {
        val reader =
            InputStreamReader(context.resources.openRawResource(R.raw.state_borders))
        val stateInfoData: Array<StateInfo> = Gson().fromJson(reader, Array<StateInfo>::class.java)
        for (info in stateInfoData) {
            val builder = Polygon.Builder()
            for (point in info.boarderPoints) {
                // Double coordinates are narrowed to Float for the polygon vertices.
                builder.addVertex(Point(point.mLatitude.toFloat(), point.mLongitude.toFloat()))
            }
            info.mPolygon = builder.build()
        }
        stateInfoList = stateInfoData
    }

    fun getState(location: Location): StateBorder? {
        stateInfoList?.let {
            for (info in it) {
                // The first matching entry wins, so overlapping borders resolve to the earlier
                // state in the JSON.
                if (info.isInside(location)) {
                    return StateBorder(info)
                }
            }
        }
        // Also returned when init has not run yet.
        return null
    }

}
