/*
 * Configures how the chart draws its time axis; the chart steps through indexes by labelsToSkip +
 * 1.
 */
package com.bellelin.controldailylog.components

/**
 * The time axis. Its labels are the data's x values; one in every [labelsToSkip] + 1 indexes is
 * drawn: an empty label gets a short tick, any other a grid line across all rows and its text.
 */
class XAxis : AxisBase() {

    var labelsToSkip = 0

    /** Spacing kept for callers; with [labelsToSkip] given, labels are never spaced automatically. */
    var spaceBetweenLabels = 4
}
