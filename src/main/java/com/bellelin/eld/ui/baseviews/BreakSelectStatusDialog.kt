/*
 * Non-cancellable dialog that lets the driver pick OnDuty or OffDuty. The choice goes to
 * onStatusSelected and the dialog then dismisses; cancel dismisses without calling it.
 */
package com.bellelin.eld.ui.baseviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eldcore.models.DriverStatus

class BreakSelectStatusDialog(context: Context, private val onStatusSelected: (DriverStatus) -> Unit) :
    AppCompatDialog(context) {
    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature is requested before super.onCreate and before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_break_select_status, null, false)
        customView?.let {
            setContentView(it)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setListeners()

    }

    private fun setListeners() {
        // The !! throws NullPointerException if the inflated layout lacks the id, so this must run
        // after setContentView.
        findViewById<AppCompatTextView>(R.id.btn_cancel)!!.setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.btn_on_duty)!!.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onStatusSelected(DriverStatus.OnDuty)
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.btn_off_duty)!!.setOnClickListener {
            onStatusSelected(DriverStatus.OffDuty)
            dismiss()
        }

    }


}
