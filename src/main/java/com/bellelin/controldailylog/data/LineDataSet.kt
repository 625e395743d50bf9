/*
 * Holds one line's entries and styles; the renderer reads only color, lineWidth and axisDependency
 * from it.
 */
package com.bellelin.controldailylog.data

import android.graphics.Color

/**
 * The entries of one line. The daily-log renderer draws them as a step line of [color] and
 * [lineWidth] (in dp). Circles, values and fill are styles the chart switches off: they are kept
 * here for its setters and are not drawn.
 */
class LineDataSet(entries: List<Entry>, label: String?) : BarLineScatterCandleDataSet<Entry>(entries, label) {

    /**
     * Multiplied by the screen density when drawn: a width of 2 on density 3 gives a 6px stroke.
     */
    var lineWidth: Float = 1f

    var circleColor: Int = Color.WHITE
    var circleSize: Float = 4f
    var drawCircleHole: Boolean = true
    var drawCircles: Boolean = true
    var valueTextSize: Float = 9f
    var valueTextColor: Int = Color.BLACK
    var drawValues: Boolean = true
    var fillColor: Int = Color.WHITE
    var fillAlpha: Int = 85
}
