/*
 * Reports true to result for every Int it receives, ignoring the value itself.
 */
package com.bellelin.eldcore.managers

internal class DeleteResultCallback(
    private val result: (Boolean) -> Unit
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        result(true)
    }
}
