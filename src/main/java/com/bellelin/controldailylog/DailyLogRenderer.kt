/*
 * Draws the chart's line data and highlights onto its canvas. drawData reads the chart's LineData
 * and draws each data set as one path, mapped through the Transformer of the set's axis, so it
 * relies on the content rectangle the chart has laid out. drawHighlighted maps the highlight
 * indexes through the left axis's Transformer. Every call shares the paints and the single Path,
 * which are recoloured or reset before each use.
 */
package com.bellelin.controldailylog

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.bellelin.controldailylog.animation.ChartAnimator
import com.bellelin.controldailylog.components.YAxis
import com.bellelin.controldailylog.data.LineDataSet
import com.bellelin.controldailylog.utils.Highlight
import com.bellelin.controldailylog.utils.ViewPortHandler
import kotlin.math.ceil

/**
 * Draws a daily log: each data set as a step line that holds a state's row until the next entry
 * and then drops or climbs to that entry's row, and the selected range between the two highlights.
 */
class DailyLogRenderer(
    private val chart: DailyLogChart,
    private val animator: ChartAnimator,
    private val viewPortHandler: ViewPortHandler
) {

    /**
     * Turns dp sizes into pixels: a lineWidth of 1.5 on density 2 gives a 3px stroke.
     */
    private val density = chart.resources.displayMetrics.density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Mitred joins keep the right-angle corners of the step line square.
        strokeJoin = Paint.Join.MITER
    }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
    }
    private val rangePaint = Paint().apply { style = Paint.Style.FILL }
    private val path = Path()

    fun drawData(canvas: Canvas) {
        val data = chart.getLineData() ?: return
        data.dataSets.forEach { drawDataSet(canvas, it) }
    }

    /** While the chart animates, only the first part of the entries is drawn. */
    private fun drawDataSet(canvas: Canvas, dataSet: LineDataSet) {
        val entries = dataSet.entries.sortedBy { it.xIndex }
        // The number of entries drawn so far: 5 entries at phaseX 0.3 give ceil(1.5) = 2, and
        // phase 1 draws them all.
        val count = ceil(entries.size * animator.phaseX).toInt()
        if (count == 0) return
        // Each entry after the first adds a corner at its x on the previous row, then its own point.
        val points = FloatArray(count * 4 - 2)
        var p = 0
        for (i in 0 until count) {
            if (i > 0) {
                points[p++] = entries[i].xIndex.toFloat()
                points[p++] = entries[i - 1].getVal()
            }
            points[p++] = entries[i].xIndex.toFloat()
            points[p++] = entries[i].getVal()
        }
        // The set's own axis decides which transformer is used; from here on the array holds
        // pixels.
        chart.getTransformer(dataSet.axisDependency).pointValuesToPixel(points)
        path.reset()
        path.moveTo(points[0], points[1])
        for (i in 2 until points.size step 2) path.lineTo(points[i], points[i + 1])
        linePaint.color = dataSet.color
        linePaint.strokeWidth = dataSet.lineWidth * density
        canvas.drawPath(path, linePaint)
    }

    /**
     * A line down the grid at each highlight, the drop image (if any) at its foot, and the range
     * between two highlights shaded, in the highlight colour made opaque.
     */
    fun drawHighlighted(canvas: Canvas, highlights: Array<Highlight?>) {
        val content = viewPortHandler.contentRect
        // OR with Color.BLACK sets the alpha byte to 0xFF and keeps the red, green and blue.
        val color = DailyLogChart.getHighLightColor() or Color.BLACK
        val xs = highlights.filterNotNull().map { highlight ->
            val point = floatArrayOf(highlight.xIndex.toFloat(), 0f)
            chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(point)
            point[0]
        }
        // There is a range to shade only when both highlights are set; an alpha of 48 out of 255
        // lets the data show through it.
        if (xs.size == 2) {
            rangePaint.color = Color.argb(48, Color.red(color), Color.green(color), Color.blue(color))
            canvas.drawRect(minOf(xs[0], xs[1]), content.top, maxOf(xs[0], xs[1]), content.bottom, rangePaint)
        }
        highlightPaint.color = color
        val drop = DailyLogChart.getBitmapSelectionImage()
        for (x in xs) {
            canvas.drawLine(x, content.top, x, content.bottom, highlightPaint)
            // The image is centred on the line, with its bottom on the grid's bottom edge.
            drop?.let { canvas.drawBitmap(it, x - it.width / 2f, content.bottom - it.height, null) }
        }
    }
}
