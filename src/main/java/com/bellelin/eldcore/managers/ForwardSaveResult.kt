/*
 * Wraps a save callback as a function object, passing the success value through unchanged.
 */
package com.bellelin.eldcore.managers

class ForwardSaveResult(
    private val onDataSaved: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        onDataSaved(
            success
        )
    }
}
