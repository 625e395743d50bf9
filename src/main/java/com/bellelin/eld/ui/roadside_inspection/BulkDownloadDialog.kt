/*
 * Shows an untitled, non-cancelable dialog with two date text fields, a confirm button and a close
 * icon. Tapping a field opens a DatePickerDialog seeded from that field's text, or from today if
 * the field is empty, and capped at the current time. The picked date is written back as
 * zero-padded yyyy-MM-dd. Text watchers on both fields re-check whether confirm is enabled.
 * Confirm copies both texts into one shared result object, invokes the callback and dismisses.
 */
package com.bellelin.eld.ui.roadside_inspection

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eldcore.utils.DateUtils
import com.google.android.material.button.MaterialButton
import java.util.Calendar

/**
 * Dialog for choosing a start and end date for a bulk download; the chosen range is passed to [callback].
 *
 */


class BulkDownloadDialog(context: Context, private val callback:(BulkDownloadResult)->Unit) : AppCompatDialog(context) {

    private var customView: View? = null

    /**
     * One instance is overwritten and passed on every confirm, so the callback always receives
     * this same object.
     */
    private val result: BulkDownloadResult = BulkDownloadResult("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The views are looked up with findViewById only after this content is set, which is why
        // setListeners runs last in onCreate.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_bulk_download, null, false)
        customView?.let { setContentView(it) }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close the dialog; only confirm or the close icon
        // do.
        setCancelable(false)

        setListeners()
    }


    private fun setListeners() {

        findViewById<AppCompatTextView>(R.id.tv_start_date)!!.setOnClickListener {
            showDatePickerDialog(findViewById(R.id.tv_start_date)!!)
        }

        findViewById<AppCompatTextView>(R.id.tv_end_date)!!.setOnClickListener {
            showDatePickerDialog(findViewById(R.id.tv_end_date)!!)
        }

        findViewById<AppCompatTextView>(R.id.tv_start_date)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                enableConfirmButtonCheck()
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<AppCompatTextView>(R.id.tv_end_date)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                enableConfirmButtonCheck()
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
            result.startDate = findViewById<AppCompatTextView>(R.id.tv_start_date)!!.text?.toString() ?: ""
            result.endDate = findViewById<AppCompatTextView>(R.id.tv_end_date)!!.text?.toString() ?: ""
            callback.invoke(result)
            dismiss()
        }

        // Closing through the icon never invokes the callback, so the caller gets nothing unless
        // confirm is tapped.
        findViewById<AppCompatImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
    }


    private fun enableConfirmButtonCheck() {
        // Confirm is enabled only when both fields hold text. The watchers call this after every
        // text change, including changes made by the date picker's setText.
        findViewById<MaterialButton>(R.id.btn_confirm)!!.isEnabled = findViewById<AppCompatTextView>(R.id.tv_start_date)!!.text.toString().length > 0
                && findViewById<AppCompatTextView>(R.id.tv_end_date)!!.text.toString().length > 0
    }


    private fun showDatePickerDialog(targetView: AppCompatTextView) {
        // The field shows yyyy-MM-dd; the picker is seeded from the MM-dd-yyyy form
        val dateString = if (targetView.text.isEmpty()) DateUtils.getCurrentDateString(DateUtils.FORMAT.DATE_mm_DD_YYYY) else DateUtils.convertDateStringFormat(targetView.text.toString().trim(), DateUtils.FORMAT.YYYY_MM_DD, DateUtils.FORMAT.DATE_mm_DD_YYYY)
        // The field's own text is parsed back through the MM-dd-yyyy form, so a date picked
        // earlier reopens on that same day.
        val calendar = DateUtils.getDate(dateString, DateUtils.FORMAT.DATE_mm_DD_YYYY)
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its month
        // argument.
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DATE]
        val datePickerDialog = DatePickerDialog(targetView.context, R.style.MySpinnerDatePickerStyle, OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            var monthNumber = (monthOfYear + 1).toString()
            var dayNumber = dayOfMonth.toString()
            monthNumber = if (monthNumber.length < 2) "0$monthNumber" else monthNumber
            dayNumber = if (dayNumber.length < 2) "0$dayNumber" else dayNumber
            targetView.setText("$year-$monthNumber-$dayNumber")
        }, year, month, day)

        // Any day after the current moment cannot be selected.
        datePickerDialog.datePicker.maxDate = DateUtils.getTimestampMillis()
        datePickerDialog.show()
    }
}
