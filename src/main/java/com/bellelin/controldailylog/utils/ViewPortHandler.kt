/*
 * Keeps the view size and the content rectangle the chart draws into; the chart sets both on each
 * size change and reads contentRect wherever it maps values.
 */
package com.bellelin.controldailylog.utils

import android.graphics.Matrix
import android.graphics.RectF

/**
 * The chart's size and the content rectangle inside it that the grid fills, once the offsets for
 * the axis labels are taken off. The chart does not zoom or pan, so the touch matrix stays the
 * identity.
 */
class ViewPortHandler {

    val contentRect = RectF()

    var chartWidth = 0f
        private set
    var chartHeight = 0f
        private set

    private val matrixTouch = Matrix()

    fun getMatrixTouch(): Matrix = matrixTouch

    fun setChartDimens(width: Float, height: Float, offsetLeft: Float, offsetTop: Float, offsetRight: Float, offsetBottom: Float) {
        chartWidth = width
        chartHeight = height
        // Offsets are insets from each edge: a 800x300 view with offsets 46, 36, 14 and 8 gives
        // (46, 36, 786, 292).
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom)
    }
}
