/*
 * Accepts a String and does nothing; DriverPdfDownloader uses it to discard file names.
 */
package com.bellelin.eldcore.managers

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
