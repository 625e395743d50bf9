/*
 * Holds shared string and number constants, plus mutable build details that stay empty, false or
 * -1 until other code assigns them while the app runs.
 */
package com.bellelin.eldcore.utils

/** This class will contain the constants used in app lifetime */
object AppConstants {

    const val HYPHEN = "-"

    const val COMMA_SEPARATOR = ","

    const val BREAK_NOTE = "30-min break"

    const val DATABASE_LIST_SIZE_MAX = 100

    const val UNDER_SCORE = "_"

    const val CommaSeparator = ","

    const val DIGIT_ZERO = 0

    const val EMPTY_VALUE = ""

    const val STAR_INDICATOR = "*"

    const val DOT_INDICATOR = "."

    const val SPACE = " "

    /**
     * 25 MiB in bytes: 25 × 1024 × 1024 = 26,214,400.
     */
    const val CACHE_SIZE = 25L * 1024 * 1024

    const val APP_TYPE_ANDROID = "ANDROID"

    var versionName: String = ""

    var versionCode: Int = -1
    var buildType: String = ""
    var debug: Boolean = false
    var debugBuildVersion: String = ""
    var buildTimeMillis: String = ""
}
