/*
 * Holds a selected x index and a data set index, which equalTo compares by value.
 */
package com.bellelin.controldailylog.utils

/**
 * A selected x index in the data set at [dataSetIndex]. The daily-log chart keeps two: the start
 * and the end of the selected range.
 */
class Highlight(val xIndex: Int, val dataSetIndex: Int) {

    /**
     * Compares by fields; equals is not overridden, so == on two Highlights compares identity.
     */
    fun equalTo(h: Highlight?): Boolean =
        h != null && h.xIndex == xIndex && h.dataSetIndex == dataSetIndex

    override fun toString(): String = "Highlight(x: $xIndex, dataSetIndex: $dataSetIndex)"
}
