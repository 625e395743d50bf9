/*
 * Shows a dialog asking for an email address and a notation, checks both, and passes them to
 * positiveAction. onCreate inflates the layout and must run before setupViews and setupListeners,
 * since both reach views through synthetic accessors on the content view. A positive tap checks
 * email first, then notation, showing the matching error and stopping at the first failure; only
 * when both pass is the dialog dismissed and the callback run. A negative tap runs the optional
 * negativeAction and dismisses.
 */
package com.bellelin.eld.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.bellelin.eld.R
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.isValidEmail
import com.bellelin.eldcore.utils.visible
import kotlinx.android.synthetic.main.dialog_email_logs.*

class EmailLogsDialog(
    private val mContext: Context,
    private val positiveActionText: String = mContext.getString(R.string.confirm),
    private val positiveAction: (String, String?) -> Any,
    private val negativeAction: (() -> Unit)? = null,
    private val hideNegativeBtn: Boolean = false
) : AppCompatDialog(mContext) {

    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        customView =
            LayoutInflater.from(context).inflate(R.layout.dialog_email_logs, null, false)

        customView?.let { setContentView(it) }

        // A transparent window background leaves only the inflated layout drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not dismiss, so only the two buttons close the
        // dialog.
        setCancelable(false)
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        btn_positive.text = positiveActionText
        btn_negative.run {
            if (hideNegativeBtn) {
                // gone removes the button from layout entirely, so it takes no space.
                gone()
                setCancelable(false)
            } else visible()
        }
    }

    private fun setupListeners() {
        val dialog = this
        btn_positive.setOnClickListener {
            val email = et_email_input.text?.toString()
            val notation = et_notation_input.text?.toString()

            if (!email.isValidEmail()) {
                tv_email_error.visible()
                return@setOnClickListener
            } else {
                tv_email_error.gone()
            }

            if (notation.isNullOrEmpty()) {
                tv_notation_error.visible()
                return@setOnClickListener
            } else {
                tv_notation_error.gone()
            }
            // The dialog closes before positiveAction runs; notation is passed as nullable even
            // though it is known to be non-empty here.
            dialog.dismiss()
            positiveAction(email!!, notation)
        }

        btn_negative.setOnClickListener {
            // When no negativeAction was given, the tap only dismisses.
            negativeAction?.invoke()
            dialog.dismiss()
        }


    }

}
