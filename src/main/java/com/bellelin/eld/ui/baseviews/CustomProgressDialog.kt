/*
 * Non-cancellable progress dialog in either indeterminate or percentage mode, fixed at
 * construction. onCreate inflates the layout, then setupViews fills the titles, resets the bar to
 * 0, shows the cancel button only when showCancel is true, and hides the percentage label in
 * indeterminate mode. setListeners then wires cancel. setProgress updates the bar and label only
 * in percentage mode.
 */
package com.bellelin.eld.ui.baseviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton

class CustomProgressDialog(
    context: Context,
    private val title: String?,
    private val subtitle: String?,
    private val showCancel: Boolean = false,
    private val isIndeterminateProgress: Boolean = true,
    private val cancelAction: (() -> Unit)?
) :
    AppCompatDialog(context) {
    private var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        customView = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_custom_progress, null, false)

        customView?.let { setContentView(it) }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setupViews()
        setListeners()
    }

    private fun setListeners() {
        findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
            // cancelAction may be null; the dialog is dismissed either way.
            cancelAction?.invoke()
            dismiss()
        }
    }

    private fun setupViews() {
        // A null title or subtitle leaves whatever text the layout defines.
        title?.let {
            findViewById<AppCompatTextView>(R.id.tv_title)!!.text = it
        }
        subtitle?.let {
            findViewById<AppCompatTextView>(R.id.tv_sub_title)!!.text = it
        }

        //Initializing to 0
        findViewById<ProgressBar>(R.id.progBar)!!.progress = 0
        // The label stays blank until the first accepted setProgress call.
        findViewById<AppCompatTextView>(R.id.tv_progress)!!.text = ""

        //Cancel button show or hide according to param
        findViewById<MaterialButton>(R.id.btn_cancel)!!.apply {
            if (showCancel) visible() else gone()
        }

        //Setting indeterminate progress
        findViewById<ProgressBar>(R.id.progBar)!!.isIndeterminate = isIndeterminateProgress

        findViewById<AppCompatTextView>(R.id.tv_progress)!!.apply {
            if (isIndeterminateProgress) gone() else visible()
        }
    }

    fun setProgress(progress: Int) {
        // Calls in indeterminate mode are ignored. Out-of-range values are dropped rather than
        // clamped: 120 leaves the bar and label unchanged, while 45 sets the bar to 45 and the
        // label to "45%". It needs onCreate to have run, or the !! lookup throws.
        if (isIndeterminateProgress) return
        if (progress < 0 || progress > 100) return
        findViewById<ProgressBar>(R.id.progBar)!!.progress = progress
        findViewById<AppCompatTextView>(R.id.tv_progress)!!.text = "$progress%"
    }
}
