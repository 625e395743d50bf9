/*
 * Drives the renderer's partial drawing: animateX moves phaseX from 0 to 1 through a ValueAnimator
 * and asks the chart to redraw on each update.
 */
package com.bellelin.controldailylog.animation

import android.animation.ValueAnimator

/**
 * Animates how much of the x range is drawn: [phaseX] runs from 0 to 1, and [onUpdate] (the chart's
 * redraw) is called on each frame.
 */
class ChartAnimator(private val onUpdate: () -> Unit) {

    /**
     * Stays at 1 until an animation starts, so a chart that never animates draws everything.
     */
    var phaseX = 1f
        private set

    private var animator: ValueAnimator? = null

    fun animateX(durationMillis: Int, easing: Easing.EasingOption) {
        // A new animation cancels any running one, so only one of them updates phaseX.
        animator?.cancel()
        phaseX = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener {
                phaseX = it.animatedValue as Float
                onUpdate()
            }
            start()
        }
    }
}
