package com.bellelin.eldcore.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only while the field stays a plain decimal number with at most
 * [digitsAfterPoint] digits after the point; any other edit is dropped.
 */
class DecimalDigitsInputFilter(private val digitsAfterPoint: Int) : InputFilter {

    private val pattern = Regex("\\d*(\\.\\d{0,$digitsAfterPoint})?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (pattern.matches(result)) null else ""
    }
}
