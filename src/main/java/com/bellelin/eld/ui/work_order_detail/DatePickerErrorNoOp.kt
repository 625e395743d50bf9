/*
 * A lambda that takes no arguments and does nothing when called.
 */
package com.bellelin.eld.ui.work_order_detail

internal val DatePickerErrorNoOp: () -> Unit = {}
