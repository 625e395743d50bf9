/*
 * Forwards the received String to result unchanged.
 */
package com.bellelin.eldcore.managers

internal class DocumentNameCallback(
    private val result: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) = result(value)
}
