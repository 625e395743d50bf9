/*
 * Provides extension helpers for views and edit texts: visibility shortcuts, showing an error on a
 * focused field, a debounced text callback and a one-shot filter that reports non-printable
 * characters. In the debounce path, onTextChanged records the latest text and cancels any pending
 * job. afterTextChanged then starts a coroutine that waits and fires only if the text still
 * matches. validateString, isAsciiPrintable and getPrintableStringValue are private helpers behind
 * filterInvalidCharacters.
 */
package com.bellelin.eldcore.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Sets the visibility of a view to [View.VISIBLE].
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Sets the visibility of a view to [View.GONE].
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Sets the visibility of a view to [View.INVISIBLE].
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Sets the visibility of a collection of views to the given [visibility] value.
 */
fun Collection<View>.setVisibility(visibility: Int) = forEach { it.visibility = visibility }

fun AppCompatEditText.setErrorData(error: String) {
    // Focus comes first so the error popup appears on the field that is now active.
    requestFocus()
    setError(error)
}

/**
 * Waits [waitTimeMillis] while user is entering query and notifies upon completion
 *
 */
fun AppCompatEditText.getValueAfterTextChanged(
    waitTimeMillis: Long = 1000L,
    afterTextChanged: (String) -> Unit
): TextWatcher {
    // A mutable holder shared by the watcher and each launched coroutine, so a coroutine can see
    // text typed after it started.
    val searchFor = Ref.ObjectRef<String>().apply { element = "" }

    // Notifies only if the text did not change again during the wait
    fun executeJob(afterTextChangedValue: String): Job {
        // Runs on the main dispatcher, so the callback may update views directly.
        return CoroutineScope(Dispatchers.Main).launch {
            delay(waitTimeMillis)
            // Skips the callback if newer text has arrived since this job was scheduled.
            if (searchFor.element != afterTextChangedValue) return@launch
            afterTextChanged.invoke(afterTextChangedValue)
        }
    }

    val textWatcher = object : TextWatcher {
        var schedularJob: Job? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Each keystroke cancels the pending job. Typing "a" then "b" within the wait therefore
        // fires once, with "ab".
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            searchFor.element = s.toString()
            schedularJob?.cancel()
        }

        override fun afterTextChanged(s: Editable?) {
            schedularJob = executeJob(s.toString())
        }
    }
    addTextChangedListener(textWatcher)
    // Returned so the caller can later remove the watcher.
    return textWatcher
}

/**
 * Keeps printable ASCII characters and collects the distinct others as a comma-separated list,
 * with a newline shown as "New Line". For example, "aé\nbé" gives ("ab", "é,New Line").
 */
private fun validateString(
    function: (String, String) -> Unit,
    text: String
) {
    var originalString: String = ""
    var invalidCharacters = ""
    for (i in 0 until text.length) {
        if (text[i].isAsciiPrintable()) {
            originalString += getPrintableStringValue(text[i])
        } else {
            if ("" == invalidCharacters) {
                invalidCharacters += getPrintableStringValue(text[i])
            } else if (!invalidCharacters.contains(getPrintableStringValue(text[i]))) {
                invalidCharacters += ",${getPrintableStringValue(text[i])}"
            }
        }
    }
    function(originalString, invalidCharacters)
}

fun AppCompatEditText.filterInvalidCharacters(afterTextChanged: (String, String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The watcher unregisters itself before validating, so only the first edit after
            // registration is reported.
            removeTextChangedListener(this)
            validateString(afterTextChanged, editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

private fun Char.isAsciiPrintable(): Boolean {
    // Codes 32 to 126 run from space to tilde, so tabs, newlines and non-ASCII letters count as
    // invalid.
    return this.toInt() in 32..126
}

private fun getPrintableStringValue(character: Char): String {
    return if (character != '\n') character.toString() else "New Line"
}
