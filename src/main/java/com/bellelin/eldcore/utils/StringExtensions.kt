/*
 * Extension functions that validate user-entered text and make small string conversions.
 * Validators with a nullable receiver return false for null. Case conversion follows the device's
 * default locale, so results can differ between devices.
 */
package com.bellelin.eldcore.utils

import android.util.Patterns

import com.bellelin.eldcore.network.NetworkUrls

import java.util.Calendar
import java.util.Locale

/**
 * Rejects whitespace-only text and the literal text "null".
 */
@SuppressWarnings("TooManyFunctions")
fun String.isValid() = this.trim().isNotEmpty() && this.trim().isNotBlank() && this != "null"
fun String.isValidMobile() = this.trim().isNotEmpty() && this.trim().length >= 10 && Patterns.PHONE.matcher(this).matches()
fun CharSequence?.isValidEmail() = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
fun CharSequence?.isValidPassword(): Boolean {
    if (this.isNullOrEmpty() || this.trim().length < 6) return false

    val inputStr = this.trim()
    // Needs at least one uppercase letter and one of #?!@$%^&*- anywhere, six or more characters.
    // "Abcde!" passes; "abcdef!" fails for lack of an uppercase letter.
    val regex = Regex("^(?=[^A-Z\\n]*[A-Z])(?=[^#?!@\$%^&*\\n-]*[#?!@\$%^&*-]).{6,}\$")
    return regex.matches(inputStr)
}
fun String?.documentLink(): String? = this?.let { NetworkUrls.BASE_DOC_URL + it }
fun String?.isValidLocation(): Boolean {
    if (this.isNullOrEmpty() || !this.isValid())
        return false

    // Length counts untrimmed text, so "ab  " has length 4 and fails.
    if (this.length < 5)
        return false

    val pattern = Regex("[!@#\$%^*]")
    return !pattern.containsMatchIn(this)
}
fun String?.gmtToUtc(): String? = this?.replace("GMT", TimeZoneConstants.UTC, true)
// Strips the first character of removeString from both ends
fun String?.trim(removeString: String?): String {
    // Strips every repeat at both ends: "--ab-".trim("-x") gives "ab". A null receiver gives "".
    return this?.trim { it == removeString?.get(0) } ?: ""
}
fun String.isValidTrailerInput(): Boolean {
    // Reject input made only of whitespace
    val containsInvalidSequence = this.matches(Regex("[\\s]+"))
    if (containsInvalidSequence) {
        return false
    }
    // Empty input is allowed
    if (this.trim().isEmpty()) {
        return true
    }

    // Check for valid characters and ensure no trailing comma
    val integerRegex = Regex("[\\x21-\\x7E][\\x20-\\x7E]*[\\x21-\\x2B\\x2D-\\x7E](,\\s?[\\x21-\\x7E][\\x20-\\x7E]*[\\x21-\\x2B\\x2D-\\x7E])*")

    return integerRegex.matches(this)
}
fun String.isValidAnnotation() = this.length >= 4
fun String.isValidRemark() = this.isEmpty() || this.length in 4..60
fun String.toLowerCaseString() = this.lowercase(Locale.getDefault())
fun String.toUpperCaseString() = this.uppercase(Locale.getDefault())
/**
 * Only an upper bound applies: any integer up to the current year passes, non-numbers fail.
 */
fun String?.isValidYear() = this?.toIntOrNull()?.let { it <= DateUtils.getCalendar().get(Calendar.YEAR) } ?: false
