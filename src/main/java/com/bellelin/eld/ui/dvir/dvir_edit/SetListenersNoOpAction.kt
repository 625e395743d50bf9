package com.bellelin.eld.ui.dvir.dvir_edit

/** No-op callback used by the fragment's listeners. */
internal object SetListenersNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
