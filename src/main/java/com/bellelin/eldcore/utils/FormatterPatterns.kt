/*
 * Holds a shared number-format pattern that allows up to two fraction digits.
 */
package com.bellelin.eldcore.utils

object FormatterPatterns {
    const val DOUBLE_FORMAT_TWO = "#.##"
}
