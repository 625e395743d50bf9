/*
 * A function object that takes no arguments and does nothing.
 */
package com.bellelin.eld.ui.work_order_detail

internal object SubmitSecondNoOp : () -> Unit {
    override fun invoke() = Unit
}
