/*
 * Draws a fixed, unzoomed grid chart on a View. setData stores the data and works out mDeltaX,
 * onSizeChanged lays out the content rectangle in mViewPortHandler, and onDraw paints the
 * background, the row lines and labels, and the time lines and labels, then hands the data and
 * highlights to mRenderer. Transformer maps x indexes and axis values into that rectangle and
 * back, and the drawing code, the renderer and touch lookup all share it. Subclasses supply
 * mRenderer and mListener from init, which runs during construction.
 */
package com.bellelin.controldailylog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bellelin.controldailylog.animation.ChartAnimator
import com.bellelin.controldailylog.animation.Easing
import com.bellelin.controldailylog.components.XAxis
import com.bellelin.controldailylog.components.YAxis
import com.bellelin.controldailylog.data.BarLineScatterCandleData
import com.bellelin.controldailylog.data.BarLineScatterCandleDataSet
import com.bellelin.controldailylog.data.Entry
import com.bellelin.controldailylog.listener.OnChartGestureListener
import com.bellelin.controldailylog.utils.Highlight
import com.bellelin.controldailylog.utils.ViewPortHandler
import kotlin.math.roundToInt

/**
 * A grid of rows (the left axis) over x indexes (the x axis, one label per index), with the data
 * drawn by [mRenderer] and up to two highlights: [getLeftHighlighter] and [getRightHighlighter]
 * mark the start and the end of a selected range. The touch listener a subclass sets as [mListener]
 * in [init] becomes the view's OnTouchListener, so setOnTouchListener(null) leaves the chart
 * deaf to touches.
 */
abstract class LineChartBase<T : BarLineScatterCandleData<out BarLineScatterCandleDataSet<out Entry>>> : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    @JvmField
    protected var mData: T? = null

    @JvmField
    protected var mViewPortHandler = ViewPortHandler()

    @JvmField
    protected var mAnimator = ChartAnimator { postInvalidateOnAnimation() }

    @JvmField
    protected var mRenderer: DailyLogRenderer? = null

    /**
     * The init block installs it as the OnTouchListener once, right after init, so it must be
     * assigned inside init.
     */
    @JvmField
    protected var mListener: DailyLogChartTouchListener<*>? = null

    /** [0] is the left highlight, [1] the right one; either may be null. */
    @JvmField
    protected var mIndicesToHightlight: Array<Highlight?> = arrayOfNulls(2)

    /** The span of the x axis: the last x index, as the first is 0. */
    @JvmField
    protected var mDeltaX = 0f

    var onChartGestureListener: OnChartGestureListener? = null

    private val xAxis = XAxis()
    private val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    private val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    /**
     * Both transformers read the shared mViewPortHandler and mDeltaX, so they follow every layout
     * and setData without being rebuilt.
     */
    private val leftTransformer = Transformer(axisLeft)
    private val rightTransformer = Transformer(axisRight)

    private var drawGridBackground = true
    private var highlightEnabled = true
    private var noDataTextHidden = false

    private val gridBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.rgb(240, 240, 240)
    }
    private val gridPaint = Paint().apply { style = Paint.Style.STROKE }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var padding = 0f

    /**
     * This block comes after every property, so the paints and padding already exist when init
     * runs; a subclass's own properties are not yet initialised at that point.
     */
    init {
        init(context)
        setOnTouchListener(mListener)
    }

    /** Sets the chart up; called once from the constructor. Subclasses call through first. */
    protected open fun init(context: Context) {
        // Padding of 4dp, grid lines of 1dp and labels of 10dp become 8px, 2px and 20px on density
        // 2.
        padding = dpToPixels(4f)
        gridPaint.strokeWidth = dpToPixels(1f)
        labelPaint.textSize = dpToPixels(10f)
    }

    private fun dpToPixels(dp: Float): Float = dp * resources.displayMetrics.density

    open fun setData(data: T?) {
        mData = data
        // Only non-null data runs calcMinMax; null leaves mDeltaX as it was, and onDraw shows the
        // no-data text.
        if (data != null) calcMinMax()
        invalidate()
    }

    fun getData(): T? = mData

    /** Drops the data, keeping the highlights. */
    fun clear() {
        mData = null
        invalidate()
    }

    /** Stops the "no data" text from showing while the chart has no data. */
    fun hideNoChartAvailableData() {
        noDataTextHidden = true
    }

    protected open fun calcMinMax() {
        // One less than the label count and never below 0: 1441 labels give 1440, and no labels
        // give 0.
        mDeltaX = maxOf((mData?.getXValCount() ?: 0) - 1, 0).toFloat()
    }

    fun getXAxis(): XAxis = xAxis

    fun getAxisLeft(): YAxis = axisLeft

    fun getAxisRight(): YAxis = axisRight

    fun getTransformer(which: YAxis.AxisDependency): Transformer =
        if (which == YAxis.AxisDependency.LEFT) leftTransformer else rightTransformer

    fun setGridBackgroundColor(color: Int) {
        gridBackgroundPaint.color = color
    }

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
    }

    fun setHighlightEnabled(enabled: Boolean) {
        // Only onDraw reads this flag: highlights are still stored while it is off, but they are
        // not drawn.
        highlightEnabled = enabled
    }

    /** The chart never zooms, by pinch or otherwise. */
    fun setPinchZoom(enabled: Boolean) {}

    /** Draws the x range growing from the left over [durationMillis]. */
    fun animateX(durationMillis: Int, easing: Easing.EasingOption) {
        mAnimator.animateX(durationMillis, easing)
    }

    fun getLeftHighlighter(): Highlight? = mIndicesToHightlight[0]

    fun setLeftHighlighter(highlight: Highlight?) {
        mIndicesToHightlight[0] = highlight
    }

    fun getRightHighlighter(): Highlight? = mIndicesToHightlight[1]

    fun setRightHighlighter(highlight: Highlight?) {
        mIndicesToHightlight[1] = highlight
    }

    /**
     * The x index under a touch, in data set 0, or null while the chart has no entries. A touch
     * left or right of the grid gives its first or last index.
     */
    fun getHighlightByTouchPoint(x: Float, y: Float): Highlight? {
        val data = mData ?: return null
        // Data whose sets are all empty counts as having no entries.
        if (data.getYValCount() == 0) return null
        // Example: with content left 40, width 720 and mDeltaX 1440, a touch at x 220 gives 360,
        // and a touch at x 10 gives -60, which is clamped to 0.
        val xIndex = leftTransformer.pixelToXValue(x).roundToInt().coerceIn(0, mDeltaX.toInt())
        // Always data set 0, whatever set lies under the touch.
        return Highlight(xIndex, 0)
    }

    /** The entry nearest to the x index under a touch, or null while the chart has no entries. */
    fun getEntryByTouchPoint(x: Float, y: Float): Entry? {
        val highlight = getHighlightByTouchPoint(x, y) ?: return null
        // Null when data set 0 does not exist; otherwise that set's nearest entry, which may sit
        // at another x index.
        return mData?.getDataSetByIndex(highlight.dataSetIndex)?.getEntryForXIndex(highlight.xIndex)
    }

    /**
     * Selects the piece under a touch. This class never calls it: touches reach the chart through
     * its touch listener.
     */
    protected open fun selectPiece(e: MotionEvent) {}

    /** Draws the markers of the highlights; called only while both highlights are set. */
    protected open fun drawMarkers(canvas: Canvas) {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Offsets are worked out only here, from the left axis labels as they stand at this
        // moment.
        calculateOffsets()
    }

    /** Leaves room for the row labels on the left and the time labels above the grid. */
    private fun calculateOffsets() {
        var left = padding
        if (axisLeft.isEnabled) {
            // Measures the text the formatter gives for each labelled row, from the axis minimum
            // up; with no labels the width is 0.
            val widest = (0 until axisLeft.labelCount).maxOfOrNull {
                labelPaint.measureText(axisLeft.valueFormatter.getFormattedValue(axisLeft.getAxisMinimum() + it))
            } ?: 0f
            left += widest + padding
        }
        val top = labelPaint.textSize + 2 * padding
        // Half the width of a two-digit label, so that such a label centred on the last index
        // stays inside the view.
        val right = labelPaint.measureText("12") / 2 + padding
        // Example: an 800x300 view on density 2 with a widest label of 30px gives left 8+30+8 =
        // 46, top 20+16 = 36 and bottom 8.
        mViewPortHandler.setChartDimens(width.toFloat(), height.toFloat(), left, top, right, padding)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = mData
        if (data == null) {
            if (!noDataTextHidden) {
                labelPaint.color = Color.DKGRAY
                labelPaint.textAlign = Paint.Align.CENTER
                canvas.drawText(NO_DATA_TEXT, width / 2f, height / 2f, labelPaint)
            }
            return
        }
        // Each layer is drawn over the one before: background, row lines, time lines, data, then
        // highlights and markers.
        if (drawGridBackground) canvas.drawRect(mViewPortHandler.contentRect, gridBackgroundPaint)
        drawRows(canvas)
        drawTimeAxis(canvas, data.xVals)
        mRenderer?.drawData(canvas)
        if (highlightEnabled && (getLeftHighlighter() != null || getRightHighlighter() != null)) {
            mRenderer?.drawHighlighted(canvas, mIndicesToHightlight)
            if (getLeftHighlighter() != null && getRightHighlighter() != null) drawMarkers(canvas)
        }
    }

    /** A line at each row's edge, and each labelled row's name left of the grid. */
    private fun drawRows(canvas: Canvas) {
        val content = mViewPortHandler.contentRect
        val min = axisLeft.getAxisMinimum().toInt()
        val max = axisLeft.getAxisMaximum().toInt()
        gridPaint.color = axisLeft.gridColor
        // min..max is inclusive, so an axis from 0 to 5 draws 6 lines, one at every whole value
        // from bottom to top.
        for (edge in min..max) {
            val y = leftTransformer.valueToPixelY(edge.toFloat())
            canvas.drawLine(content.left, y, content.right, y, gridPaint)
        }
        if (!axisLeft.isEnabled) return
        labelPaint.color = axisLeft.textColor
        labelPaint.textAlign = Paint.Align.RIGHT
        for (i in 0 until axisLeft.labelCount) {
            val value = min + i.toFloat()
            // value + 0.5 is the middle of the row; adding a third of the text size lowers the
            // baseline so the text sits about centred on it.
            val y = leftTransformer.valueToPixelY(value + 0.5f) + labelPaint.textSize / 3
            // Right-aligned, so the text ends padding pixels left of the grid.
            canvas.drawText(axisLeft.valueFormatter.getFormattedValue(value), content.left - padding, y, labelPaint)
        }
    }

    /** At every drawn index, a labelled line across the rows or a short tick in each row. */
    private fun drawTimeAxis(canvas: Canvas, labels: List<String>) {
        val content = mViewPortHandler.contentRect
        // The top edge of each row: an axis from 0 to 4 gives the heights of 1, 2, 3 and 4.
        val rowEdges = (axisLeft.getAxisMinimum().toInt() until axisLeft.getAxisMaximum().toInt())
            .map { leftTransformer.valueToPixelY(it + 1f) }
        // A quarter of a row's height: 200px over 4 rows gives ticks of 12.5px hanging down from
        // each row top.
        val tick = if (rowEdges.isEmpty()) 0f else content.height() / rowEdges.size / 4
        gridPaint.color = xAxis.gridColor
        labelPaint.color = xAxis.textColor
        labelPaint.textAlign = Paint.Align.CENTER
        val point = FloatArray(2)
        // A labelsToSkip of 14 visits indexes 0, 15, 30 and so on; the indexes in between get
        // neither a line nor a tick.
        for (index in labels.indices step xAxis.labelsToSkip + 1) {
            point[0] = index.toFloat()
            leftTransformer.pointValuesToPixel(point)
            val x = point[0]
            if (labels[index].isEmpty()) {
                rowEdges.forEach { rowTop -> canvas.drawLine(x, rowTop, x, rowTop + tick, gridPaint) }
            } else {
                canvas.drawLine(x, content.top, x, content.bottom, gridPaint)
                // With the x axis off the grid line is still drawn; only its text is left out.
                if (xAxis.isEnabled) canvas.drawText(labels[index], x, content.top - padding, labelPaint)
            }
        }
    }

    /**
     * Turns values into pixels of the content rectangle: x indexes run from 0 at its left edge to
     * the last index at its right edge, and a value v on the axis is drawn across the middle of its
     * row [v, v+1].
     */
    inner class Transformer(private val axis: YAxis) {

        /** Turns (x index, value) pairs into pixel positions, in place. */
        fun pointValuesToPixel(pts: FloatArray) {
            val content = mViewPortHandler.contentRect
            // A trailing odd float is left as it is.
            for (i in 0 until pts.size - 1 step 2) {
                // Example: with mDeltaX 1440, left 40 and width 720, index 720 goes to 400. The
                // floor of 1 avoids a division by 0 when there is one label or none.
                pts[i] = content.left + pts[i] / maxOf(mDeltaX, 1f) * content.width()
                pts[i + 1] = valueToPixelY(pts[i + 1] + 0.5f)
            }
        }

        /** The pixel height of a value on the axis itself, such as a row's edge. */
        fun valueToPixelY(value: Float): Float {
            val content = mViewPortHandler.contentRect
            val min = axis.getAxisMinimum()
            val range = maxOf(axis.getAxisMaximum() - min, 1f)
            // Example: with an axis from 0 to 5, content top 36 and bottom 236, value 2.5 gives
            // 236 - 2.5/5*200 = 136; larger values sit higher on screen.
            return content.bottom - (value - min) / range * content.height()
        }

        fun pixelToXValue(x: Float): Float {
            val content = mViewPortHandler.contentRect
            // Before the first layout the rectangle is empty, so every touch maps to 0.
            if (content.width() <= 0f) return 0f
            // The inverse of the x mapping in pointValuesToPixel: in the example above, 400 maps
            // back to 720.
            return (x - content.left) / content.width() * maxOf(mDeltaX, 1f)
        }
    }

    companion object {
        private const val NO_DATA_TEXT = "No chart data available."
    }
}
