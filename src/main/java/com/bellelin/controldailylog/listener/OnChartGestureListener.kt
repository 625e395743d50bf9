/*
 * Receives a chart's long presses and single taps, each with its MotionEvent.
 */
package com.bellelin.controldailylog.listener

import android.view.MotionEvent

/** Told of the gestures on a chart that its touch listener does not handle itself. */
interface OnChartGestureListener {

    fun onChartLongPressed(me: MotionEvent)

    fun onChartSingleTapped(me: MotionEvent)
}
