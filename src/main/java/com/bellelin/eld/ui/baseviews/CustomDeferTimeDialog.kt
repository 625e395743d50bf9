/*
 * Non-cancellable dialog whose positive button and deferred-time text each run a caller action
 * without dismissing; only the close icon dismisses. Callers can read or rewrite the deferred-time
 * text and enable or disable the positive button through the public helpers. Each helper looks its
 * view up with !!, so call them only after the dialog is shown and onCreate has set the content.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.google.android.material.button.MaterialButton

/**
 * A dialog with a title, a subtitle, a clickable deferred-time text,
 * a positive button and a close icon.
 */
class CustomDeferTimeDialog(
    context: Context,
    private val title: String? = null,
    private val subTitle: String? = null,
    private val positiveActionText: String = context.getString(R.string.continue_text),
    private val positiveAction: () -> Unit,
    private val textViewAction: () -> Unit,
    ) :
    AppCompatDialog(context) {
    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, while no content has been set yet.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_defer_text, null, false)
        customView?.let {
            setContentView(it)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        findViewById<MaterialButton>(R.id.btn_positive)!!.text = positiveActionText
        // A null title or subtitle is passed to setText, which leaves the view empty.
        findViewById<AppCompatTextView>(R.id.tv_title)!!.text = title
        findViewById<AppCompatTextView>(R.id.tv_sub_title)!!.text = subTitle
        // The dialog stays open after positiveAction, so the caller decides when to dismiss.
        findViewById<MaterialButton>(R.id.btn_positive)!!.setOnClickListener {
            positiveAction()
        }
        findViewById<AppCompatTextView>(R.id.tv_deferred_time)!!.setOnClickListener {
            textViewAction()
        }
        // Closing runs neither positiveAction nor textViewAction.
        findViewById<AppCompatImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
    }

    fun getTvMessage(): String {
        return findViewById<AppCompatTextView>(R.id.tv_deferred_time)!!.text.toString()
    }

    fun setTvMessage(message: String) {
        findViewById<AppCompatTextView>(R.id.tv_deferred_time)!!.text = message
    }

    fun enableDisableButton(isEnable: Boolean) {
        findViewById<MaterialButton>(R.id.btn_positive)!!.isEnabled = isEnable
    }
}
