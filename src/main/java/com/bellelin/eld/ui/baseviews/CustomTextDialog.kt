/*
 * Non-cancellable two-button confirmation dialog. The button labels default to the confirm and
 * cancel strings. The title is set in onCreate, while the message is set separately through
 * setMessage.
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
import com.google.android.material.button.MaterialButton

/**
 * A dialog with a title, a message, a positive button and a negative button.
 * Both buttons dismiss the dialog before running their action.
 */
class CustomTextDialog(
    context: Context,
    private val title: String? = null,
    private val positiveActionText: String = context.getString(R.string.confirm),
    private val negativeActionText: String = context.getString(R.string.cancel),
    private val positiveAction: () -> Unit,
    private val negativeAction: () -> Unit
) : AppCompatDialog(context) {
    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_text, null, false)
        customView?.let {
            setContentView(it)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        findViewById<MaterialButton>(R.id.btn_positive)!!.text = positiveActionText
        findViewById<MaterialButton>(R.id.btn_negative)!!.text = negativeActionText
        // A null title is passed to setText and shows as empty.
        findViewById<AppCompatTextView>(R.id.tv_title)!!.text = title
        findViewById<MaterialButton>(R.id.btn_positive)!!.setOnClickListener {
            // dismiss is called first, so the dialog is already closing when the action runs.
            dismiss()
            positiveAction()
        }
        findViewById<MaterialButton>(R.id.btn_negative)!!.setOnClickListener {
            dismiss()
            negativeAction()
        }
    }

    /**
     * Call this only after the dialog has been shown; before onCreate sets the content, the lookup
     * can return null and !! throws.
     */
    fun setMessage(message: String) {
        findViewById<AppCompatTextView>(R.id.tv_sub_title)!!.text = message
    }
}
