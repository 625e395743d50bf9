/*
 * A function object that takes no arguments and does nothing.
 */
package com.bellelin.eld.ui.work_order_detail

internal object SubmitFirstNoOp : () -> Unit {
    override fun invoke() = Unit
}
