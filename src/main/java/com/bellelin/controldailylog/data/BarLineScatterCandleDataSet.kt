/*
 * Holds one set's entries together with its colour and axis, and finds the entry at or nearest to
 * an x index by scanning the whole list.
 */
package com.bellelin.controldailylog.data

import android.graphics.Color
import com.bellelin.controldailylog.components.YAxis

/**
 * A labelled list of entries drawn against one y axis, with the colour it is drawn in.
 */
abstract class BarLineScatterCandleDataSet<E : Entry>(entries: List<E>, val label: String?) {

    /** Kept in the order given; the chart draws them sorted by x index. */
    val entries: List<E> = entries

    var color: Int = Color.BLACK

    var axisDependency: YAxis.AxisDependency = YAxis.AxisDependency.LEFT

    fun getEntryCount(): Int = entries.size

    /**
     * The entry at this x index, or the one nearest to it; null only when the set is empty. Of
     * several entries sharing the x index, the first in list order is given.
     */
    fun getEntryForXIndex(xIndex: Int): E? {
        var nearest: E? = null
        for (entry in entries) {
            if (entry.xIndex == xIndex) return entry
            // Strict less-than keeps the earlier of two equally near entries: with entries at 10
            // and 30 in that order, index 20 gives the entry at 10.
            if (nearest == null || Math.abs(entry.xIndex - xIndex) < Math.abs(nearest.xIndex - xIndex)) {
                nearest = entry
            }
        }
        return nearest
    }
}
