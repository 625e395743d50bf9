/*
 * Holds the x labels and the data sets the chart draws; counts and lookups read them as given.
 */
package com.bellelin.controldailylog.data

/**
 * The chart's data: one label per x index ([xVals]) and the data sets plotted over them.
 */
abstract class BarLineScatterCandleData<T : BarLineScatterCandleDataSet<out Entry>>(
    val xVals: List<String>,
    val dataSets: List<T>
) {

    fun getXValCount(): Int = xVals.size

    /** The number of entries in all data sets. */
    fun getYValCount(): Int = dataSets.sumOf { it.getEntryCount() }

    fun getDataSetCount(): Int = dataSets.size

    /**
     * Null for an index out of range, so a chart with no sets finds nothing.
     */
    fun getDataSetByIndex(index: Int): T? = dataSets.getOrNull(index)
}
