/*
 * Ignores the Int it receives and reports the name fixed at construction.
 */
package com.bellelin.eldcore.managers

internal class DownloadedPdfCallback(
    private val fileName: (String) -> Unit,
    private val name: String,
) : (Int) -> Unit {
    override fun invoke(value: Int) = fileName(name)
}
