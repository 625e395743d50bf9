/*
 * Android calls filter on each edit with the replaced range of dest and the new text, and the
 * filter tests the whole text the edit would produce against one pattern.
 */
package com.bellelin.eldcore.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps the field a plain decimal number with at most [digitsAfterPoint] digits after the point.
 * Inserted text is cut from its end until the result fits, so a typed extra digit is dropped and
 * a whole value set at once, such as 54321.678, keeps 54321.67.
 */
class DecimalDigitsInputFilter(private val digitsAfterPoint: Int) : InputFilter {

    /**
     * Empty text, "12" and "12." all match, so partial input is allowed; with 2 digits, "1.234"
     * does not.
     */
    private val pattern = Regex("\\d*(\\.\\d{0,$digitsAfterPoint})?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val before = dest.substring(0, dstart)
        val after = dest.substring(dend)
        var insert = source.subSequence(start, end).toString()
        while (insert.isNotEmpty() && !pattern.matches(before + insert + after)) insert = insert.dropLast(1)
        // Returning null accepts the edit as typed; a deletion never enters the loop, so it is
        // always accepted.
        return if (insert.length == end - start) null else insert
    }
}
