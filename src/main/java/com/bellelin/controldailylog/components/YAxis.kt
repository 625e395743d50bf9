/*
 * Configures the chart's row axis: its value range, which sets the row lines and the pixel heights
 * of points, and the count and formatter of its labels.
 */
package com.bellelin.controldailylog.components

/**
 * The rows axis. Each whole value v from the axis minimum up to its maximum owns the row [v, v+1],
 * and points of value v are drawn across the middle of that row; [labelCount] rows, from the
 * bottom, get a label from [valueFormatter].
 */
class YAxis(val axisDependency: AxisDependency) : AxisBase() {

    enum class AxisDependency { LEFT, RIGHT }

    fun interface ValueFormatter {
        fun getFormattedValue(value: Float): String
    }

    var labelCount = 4

    var axisMinValue = 0f

    var axisMaxValue = 1f

    /** Puts the bottom of the axis at 0, whatever its minimum. */
    var startAtZero = false

    /**
     * By default a row's label is its value truncated to a whole number, so 2.5 shows as 2.
     */
    var valueFormatter: ValueFormatter = ValueFormatter { it.toInt().toString() }

    /** The daily log draws no limit lines: there are none to remove or to order behind the data. */
    var drawLimitLinesBehindData = false

    fun removeAllLimitLines() {}

    /** The value at the bottom of the axis. */
    fun getAxisMinimum(): Float = if (startAtZero) 0f else axisMinValue

    /**
     * The maximum is never adjusted: with startAtZero the axis runs from 0 to axisMaxValue.
     */
    fun getAxisMaximum(): Float = axisMaxValue
}
