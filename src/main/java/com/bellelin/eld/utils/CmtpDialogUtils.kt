/*
 * Opens a spinner-styled date picker starting on a date given in the DATE_mm_DD_YYYY format and
 * hands the chosen day back as a Date.
 */
package com.bellelin.eld.utils

import android.app.DatePickerDialog
import android.content.Context
import com.bellelin.eld.R
import com.bellelin.eldcore.utils.DateUtils
import java.util.Calendar
import java.util.Date

object CmtpDialogUtils {

    fun showDatePickerDialog(
        context: Context, dateRangeStart: String?, onDateSelected: (Date) -> Unit
    ) {
        // With a null start date no dialog is shown and the callback never runs.
        if (dateRangeStart != null) {
            val calendar = DateUtils.getDate(dateRangeStart, DateUtils.FORMAT.DATE_mm_DD_YYYY)

            DatePickerDialog(
                context,
                R.style.MySpinnerDatePickerStyle,
                { _, year, month, dayOfMonth ->

                    DateUtils.getDateFromString("$year-${month + 1}-$dayOfMonth", DateUtils.FORMAT.YYYY_MM_DD)?.let {
                        // DatePicker months are zero-based, so the month is shifted by one before
                        // parsing; month index 2 becomes 3 in the string. If parsing returns null
                        // the callback is skipped.
                        onDateSelected(it)
                    }

                }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // The earliest selectable day comes from DateUtils.getTimestampMillis(), not from
                // the start date.
                datePicker.minDate = DateUtils.getTimestampMillis()
                show()
            }
        }
    }
}
