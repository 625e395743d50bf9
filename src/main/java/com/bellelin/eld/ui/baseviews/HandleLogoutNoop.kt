/*
 * Zero-argument callback with an empty body, so invoking it has no effect.
 */
package com.bellelin.eld.ui.baseviews

internal object HandleLogoutNoop : () -> Unit {
    override fun invoke() {}
}
