/*
 * Zero-argument callback whose empty body makes every invocation a no-op.
 */
package com.bellelin.eld.ui.baseviews

internal object ReconnectionDialogNoop : () -> Unit {
    override fun invoke() {}
}
