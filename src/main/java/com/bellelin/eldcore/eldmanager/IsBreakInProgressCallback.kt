/*
 * Forwards the break-in-progress flag unchanged to the wrapped result function.
 */
package com.bellelin.eldcore.eldmanager

class IsBreakInProgressCallback(private val result: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        result(value)
    }
}
