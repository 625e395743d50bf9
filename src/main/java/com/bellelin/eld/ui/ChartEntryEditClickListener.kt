/*
 * Callbacks a chart entry list uses to report edit, block, driving-annotation and reassign taps,
 * each identified by position.
 */
package com.bellelin.eld.ui

interface ChartEntryEditClickListener {

    fun onChartEntryEdit(position: Int)
    fun onChartEntryBlockClick(position: Int, startTime: Int, endTime: Int)

    fun onChartEntryDrivingAnnotateClick(position: Int, markAsIncorrect: Boolean )

    fun onChartEntryReAssign(position: Int)
}
