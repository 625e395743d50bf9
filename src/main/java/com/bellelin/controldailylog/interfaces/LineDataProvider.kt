/*
 * Declares the line data and the fill formatter that a line renderer reads from its chart.
 */
package com.bellelin.controldailylog.interfaces

import com.bellelin.controldailylog.data.LineData
import com.bellelin.controldailylog.utils.FillFormatter

/** What a line renderer reads from its chart. */
interface LineDataProvider {

    fun getLineData(): LineData?

    fun getFillFormatter(): FillFormatter?

    fun setFillFormatter(formatter: FillFormatter?)
}
