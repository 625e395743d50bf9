/*
 * Validation and small formatting helpers for input strings, each a standalone extension returning
 * a Boolean check or a transformed copy.
 */
package com.bellelin.eldcore.eldmanager.common

import android.util.Patterns

import com.bellelin.eldcore.network.NetworkUrls

fun String.isValid(): Boolean {
    return this.trim().isNotEmpty() && this.trim().isNotBlank() && this != "null"
}

/**
 * Length is counted after trimming, but the phone pattern is matched against the untrimmed string.
 */
fun String.isValidMobile(): Boolean {
    return this.trim().isNotEmpty() && this.trim().length >= 10 && Patterns.PHONE.matcher(this)
        .matches()
}

fun CharSequence?.isValidEmail(): Boolean {
    return !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidPassword(): Boolean {
    return this.trim().isNotEmpty() && this.trim().length >= 8
}

fun String?.documentLink(): String? {
    return if (this == null) null else NetworkUrls.BASE_DOC_URL + this
}

fun String?.isValidLocation(): Boolean {
    return this != null && isValid() && this.length >= 5 && this?.contains(Regex("[!@#$%^*]")) != true
}

fun String?.gmtToUtc(): String? {
    return this?.replace("GMT", "UTC", true)
}

/**
 * Strips leading and trailing copies of the first character of text, so "--ab-" with "-" gives
 * "ab". A string made only of that character gives "", and a null text leaves the string
 * unchanged.
 */
fun String?.trim(text: String?): String? {
    if (isNullOrEmpty()) return this
    var start = 0
    var end = this?.length?.minus(1)
    var startMatched = false
    var endMatched = false
    while (start <= end!!) {
        if (!startMatched) {
            startMatched = this[start] != text?.get(0)
            if (!startMatched) start++
        }
        if (!endMatched) {
            endMatched = this[end] != text?.get(0)
            if (!endMatched) --end
        }
        if (startMatched && endMatched) return this.substring(start, end + 1)
    }
    return ""
}

/**
 * At most one whitespace character may follow each comma, so "T1, T2" passes but "T1,,T2" and "T1,
 * T2" fail.
 */
fun String.isValidTrailerInput(): Boolean {
    val trimmedString = this.trim()

    // Regex pattern to match alphanumeric strings separated by commas
    val pattern = "[0-9A-Za-z]+(,\\s?[0-9A-Za-z]+)*".toRegex()

    return pattern.matches(trimmedString)
}

fun String?.isValidOdometer(): Boolean{
    // Non-numeric input falls back to 0.0 and fails the range check, so "abc" is false and "12.5"
    // is true.
    val odometer = this?.toDoubleOrNull() ?: 0.0
    return this != null && this.isValid() && odometer > 0.0 && odometer <= 9999999.0
}
