/*
 * Supplies the easing curves that ChartAnimator uses as its ValueAnimator's interpolator.
 */
package com.bellelin.controldailylog.animation

import android.animation.TimeInterpolator

object Easing {

    /** Timing curves an animation of the chart can run with. */
    enum class EasingOption : TimeInterpolator {
        /** Starts slowly, speeds up to the middle and slows down to the end (quartic). */
        EaseInOutQuart {
            override fun getInterpolation(input: Float): Float {
                // The two halves meet at 0.5: 8*0.5^4 = 0.5 and 1 - 8*(-0.5)^4 = 0.5. An input of
                // 0.25 gives 0.03125, and 0.75 gives 0.96875.
                if (input < 0.5f) return 8f * input * input * input * input
                val rest = input - 1f
                return 1f - 8f * rest * rest * rest * rest
            }
        }
    }
}
