package com.bellelin.eldcore.eldmanager.hardware.model

enum class HeadingDirection(val value: String) {
    North("N"),
    East("E"),
    South("S"),
    West("W");

    /**
     * Halfway angles round to even, so 45 gives North and 135 gives South.
     */
    companion object {
        // Rounds to the nearest quarter turn, then wraps so that e.g. 350 degrees maps to North
        fun getHeading(degree: Double): HeadingDirection? = when (Math.rint(degree / 90.0) % 4) {
            // Negative degrees leave a negative remainder (-90 gives -1.0) and return null, as
            // does NaN.
            0.0 -> North
            1.0 -> East
            2.0 -> South
            3.0 -> West
            else -> null
        }

        fun getHeading(degree: Int): HeadingDirection? = getHeading(degree.toDouble())
    }
}
