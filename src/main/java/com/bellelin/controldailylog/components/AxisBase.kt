/*
 * Holds the visibility and colours that the chart reads when it draws either axis.
 */
package com.bellelin.controldailylog.components

import android.graphics.Color

/** What both axes share: whether they are drawn, and the colours of their labels and grid. */
abstract class AxisBase {

    var isEnabled = true

    var textColor = Color.DKGRAY

    var gridColor = Color.LTGRAY
}
