/*
 * A value at an x index: the renderer sorts entries by xIndex and plots getVal as the row.
 */
package com.bellelin.controldailylog.data

/**
 * One point of a data set: the value [getVal] plotted at x index [xIndex]. In the daily log the x
 * index is the minute of the day and the value is the driver state's row.
 */
open class Entry(private val value: Float, val xIndex: Int) {

    fun getVal(): Float = value

    override fun toString(): String = "Entry(x: $xIndex, val: $value)"
}
