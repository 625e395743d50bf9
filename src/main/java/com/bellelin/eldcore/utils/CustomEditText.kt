/*
 * Text input view that keeps its content to characters the ISO-8859-1 encoder can encode. After
 * every edit, validateString splits the text into encodable and failing characters. If any fail,
 * it shows one OK dialog listing the distinct failing ones and rewrites the field with only the
 * encodable ones. The isPopupActive flag blocks validation while that dialog is open, and the
 * dialog's OK action clears it.
 */
package com.bellelin.eldcore.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.bellelin.eldcore.R
import java.nio.charset.Charset

/**
 * [CustomEditText] class to validate the user input string against the ISO characters.
 *
 */
class CustomEditText : AppCompatEditText {
    /**
     * True from when a dialog is shown until its OK callback runs; while true, validateString
     * returns at once, so edits made then go unchecked.
     */
    private var isPopupActive = false
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            validateString(s.toString())
            requestViewFocus()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
    constructor(context: Context) : super(context) {
        addTextChangedListener(textWatcher)
        // Only this constructor installs a focus listener that validates non-empty text; the other
        // two pass the view's own current onFocusChangeListener back to the superclass.
        super.setOnFocusChangeListener { view, hasFocus ->
            (view as TextView?)?.let {
                if (!it.text.isNullOrEmpty()) {
                    validateString(it.text.toString())
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addTextChangedListener(textWatcher)
        super.setOnFocusChangeListener(onFocusChangeListener)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        addTextChangedListener(textWatcher)
        super.setOnFocusChangeListener(onFocusChangeListener)
    }

    fun clearText() {
        super.getText()?.clear()
    }

    private fun setText(charSequence: String) {
        super.setText(charSequence)
        super.setSelection(charSequence.length)
    }

    private fun setViewEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    private fun requestViewFocus() {
        super.requestFocus()
    }

    private fun validateString(string: String) {
        if (isPopupActive) return
        var invalidChars = ""
        var validChars = ""
        for (i in string.indices) {
            if (isISOCompatible(string[i])) {
                validChars += getPrintableStringValue(string[i])
            } else {
                when {
                    // Failing characters are collected once each and comma-separated: for "a€b€c"
                    // the dialog lists "€" and the field becomes "abc".
                    invalidChars == "" -> invalidChars += getPrintableStringValue(string[i])
                    !invalidChars.contains(getPrintableStringValue(string[i])) -> {
                        invalidChars += "," + getPrintableStringValue(string[i])
                    }
                }
            }
        }
        if (invalidChars != "" && !isPopupActive) {
            context.showOkDialog(
                context.getString(R.string.error),
                context.getString(R.string.dialog_message_ascii_validation, invalidChars),
                { isPopupActive = false },
                resources.getString(R.string.ok)
            )
            // The flag is set before setText because setText fires afterTextChanged again, and the
            // early return in this method then stops the rewritten text from being revalidated.
            isPopupActive = true
            setText(validChars)
        }
    }

    //resets the popup flag
    private val onOkClick = Runnable { isPopupActive = false }

    companion object {
        //indicates where the input passed char value is compatible with the constraint set by the ELD device
        fun isISOCompatible(ch: Char): Boolean {
            // ISO-8859-1 covers code points 0 to 255, so 'é' passes and '€' fails; a new encoder
            // is built on each call.
            return Charset.forName("ISO-8859-1").newEncoder().canEncode(ch)
        }

        //returns the String value for the char passed.
        //if the value is a new Line char ("\n") then return as "New Line" string
        fun getPrintableStringValue(ch: Char): String {
            // Lets a newline appear readably in the dialog's list.
            return if (ch == '\n') "New Line" else ch.toString()
        }
    }

}
