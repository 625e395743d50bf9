/*
 * Empty zero-argument callback; invoking it changes no state at all.
 */
package com.bellelin.eld.ui.baseviews

internal object InternetConnectivityAlertNoop : () -> Unit {
    override fun invoke() {}
}
