/*
 * Provides a shared callback that does nothing and returns Unit when invoked.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

internal object AllPartsInspectedNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
