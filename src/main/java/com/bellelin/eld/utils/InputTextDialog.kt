/*
 * Shows a modal, non-cancelable dialog with an optional title, subtitle and single text field,
 * plus positive, negative and close buttons, all configured through constructor arguments.
 * onCreate inflates the layout and sets it as content, then setupViews applies the arguments to
 * the views, then setupListeners wires the buttons. Both helpers look views up by id, so they only
 * work after setContentView. The positive button checks the field text with the optional validator
 * and either shows the error text or dismisses and hands the text to positiveAction. The other two
 * buttons run their optional callback and dismiss.
 */
package com.bellelin.eld.utils

import android.app.Activity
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
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton

class InputTextDialog(
    private val activity: Activity,
    private val title: String? = null,
    private val subtitle: String? = null,
    private val hint: String? = null,
    private val inputText: String? = null,
    private val positiveActionText: String = activity.getString(R.string.confirm),
    private val negativeActionText: String = activity.getString(R.string.cancel),
    private val inputErrorText: String = activity.getString(R.string.default_input_error_string),
    private val textValidation: ((String) -> Boolean)? = null,
    private val isTitleAllCapsOn: Boolean = true,
    private val positiveAction: (String) -> Any,
    private val negativeAction: (() -> Unit)? = null,
    private val inputType: Int? = null,
    private val hideNegativeBtn: Boolean = false,
    private val isInputAreaVisible: Boolean = true,
    private val showCloseButton: Boolean = false,
    private val closeButtonAction: (() -> Unit)? = null,
) : AppCompatDialog(activity) {
    /**
     * Root of the inflated layout; it is null until onCreate runs.
     */
    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val factory = LayoutInflater.from(context)
        customView = factory.inflate(R.layout.dialog_input_text, null, false)
        customView?.let { setContentView(it) }
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close the dialog, so only the three buttons
        // dismiss it.
        setCancelable(false)
        setupViews()
        setupListeners()

    }

    private fun setupViews() {
        // The title view is made visible only when a title is given; otherwise it keeps the
        // visibility set in the layout.
        title?.let {
            findViewById<AppCompatTextView>(R.id.tv_title).apply {
                visible()
                text = it
            }
        }
        // A null subtitle hides its view instead of leaving an empty line.
        if (subtitle != null) findViewById<AppCompatTextView>(R.id.tv_sub_title).text = subtitle
        else findViewById<AppCompatTextView>(R.id.tv_sub_title).gone()
        hint?.let { findViewById<CustomEditText>(R.id.et_input).hint = it }
        findViewById<MaterialButton>(R.id.btn_positive).text = positiveActionText
        findViewById<MaterialButton>(R.id.btn_negative).text = negativeActionText
        // Prefills the field; a null inputText leaves whatever text the layout provides.
        inputText?.let { findViewById<CustomEditText>(R.id.et_input).setText(it) }
        inputType?.let { findViewById<CustomEditText>(R.id.et_input).inputType = it }
        findViewById<AppCompatTextView>(R.id.tv_title).isAllCaps = isTitleAllCapsOn
        findViewById<MaterialButton>(R.id.btn_negative).apply {
            if (hideNegativeBtn) {
                gone()
                setCancelable(false)
            }
            else visible()
        }

        findViewById<CustomEditText>(R.id.et_input).apply {
            if (isInputAreaVisible) visible()
            else gone()
        }

        // The close icon is hidden unless showCloseButton is true.
        findViewById<AppCompatImageView>(R.id.iv_close).visibility = if (!showCloseButton) View.GONE else View.VISIBLE
    }

    private fun setupListeners() {
        findViewById<MaterialButton>(R.id.btn_positive).setOnClickListener {
            // If the field has no Editable, the click is ignored and the dialog stays open.
            val text = findViewById<CustomEditText>(R.id.et_input).text?.toString() ?: return@setOnClickListener
            // On failed validation the error text is shown and the dialog stays open. For example,
            // a validator that rejects blank text keeps the dialog up when the field is empty.
            if (textValidation != null && !textValidation.invoke(text)) {
                findViewById<AppCompatTextView>(R.id.tv_error).text = inputErrorText
                return@setOnClickListener
            }
            // The dialog is dismissed before positiveAction runs, and the callback's return value
            // is ignored.
            dismiss()
            positiveAction(text)
        }
        findViewById<MaterialButton>(R.id.btn_negative).setOnClickListener {
            negativeAction?.invoke()
            dismiss()
        }
        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            closeButtonAction?.invoke()
            dismiss()
        }
    }

}
