/*
 * Wraps a date callback as a (Date) -> Unit handler that checks each picked date against a lower
 * bound held as a string, parsing it on every call.
 */
package com.bellelin.eld.ui.work_order_detail

import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.showErrorDialog

import java.util.Date

// Shows an error for dates before initialDate; otherwise passes the selected date on.
internal class DateSelectionValidator(
    private val initialDate: String?,
    private val activity: WorkOrderDetailActivity,
    private val errorMessage: String,
    private val onDateSelected: (Date) -> Unit
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        // A null initialDate turns the check off; before() is strict, so a date equal to the
        // parsed bound is accepted.
        if (initialDate != null && date.before(DateUtils.getDateFromString(initialDate, DateUtils.FORMAT.DATE_mm_DD_YYYY))) {
            // The dialog gets DatePickerErrorNoOp as its callback, so a rejected date is dropped
            // and onDateSelected is not called.
            activity.showErrorDialog(null, errorMessage, DatePickerErrorNoOp)
        } else {
            onDateSelected(date)
        }
    }
}
