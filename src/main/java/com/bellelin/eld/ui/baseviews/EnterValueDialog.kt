/*
 * Prompts for one typed value in a non-cancelable dialog with a caller-supplied title, subtitle
 * and positive-button label. The positive button only calls positiveAction and leaves the dialog
 * open, so the caller reads the typed text through tvMessage and decides when to dismiss. The
 * close icon clears the field and dismisses. Every view lookup depends on onCreate having set the
 * layout first.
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
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.google.android.material.button.MaterialButton

class EnterValueDialog(
    context: Context,
    private val title: String? = null,
    private val subTitle: String? = null,
    private val positiveActionText: String = context.getString(R.string.continue_text),
    private val positiveAction: () -> Unit

) : AppCompatDialog(context) {

    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        customView = LayoutInflater.from(context).inflate(R.layout.dialog_enter_value, null, false)
        customView?.let { setContentView(it) }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)

        // Labels come from constructor values; a null title or subtitle leaves that text view
        // empty.
        findViewById<MaterialButton>(R.id.btn_positive)!!.text = positiveActionText
        findViewById<AppCompatTextView>(R.id.tv_title)!!.text = title
        findViewById<AppCompatTextView>(R.id.tv_sub_title)!!.text = subTitle

        findViewById<MaterialButton>(R.id.btn_positive)!!.setOnClickListener {
            positiveAction.invoke()
        }

        findViewById<AppCompatImageView>(R.id.iv_close)!!.setOnClickListener {
            clearData()
            dismiss()
        }

        // Button state follows the text: typing "5" enables the positive button, and deleting back
        // to an empty string disables it again.
        findViewById<CustomEditText>(R.id.et_input_value)!!.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                enableDisableButton(true)
            } else if (it.isEmpty()) {
                enableDisableButton(false)
            }
        }
    }

    fun enableDisableButton(isEnable: Boolean) {
        findViewById<MaterialButton>(R.id.btn_positive)!!.isEnabled = isEnable
    }

    fun clearData() {
        findViewById<CustomEditText>(R.id.et_input_value)!!.setText("")
    }

    /**
     * Current text of the input field, returned untrimmed and possibly empty.
     */
    val tvMessage: String
        get() = findViewById<CustomEditText>(R.id.et_input_value)!!.text.toString()

    /**
     * The getter trims, so a subtitle set as " Note " reads back as "Note"; the setter stores the
     * message as given.
     */
    var tvSubTitle: String
        get() = findViewById<AppCompatTextView>(R.id.tv_sub_title)!!.text.toString()
            .trim()
        set(message) {
            findViewById<AppCompatTextView>(R.id.tv_sub_title)!!.text = message
        }
}
