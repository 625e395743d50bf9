/*
 * Helpers on Context for dp-to-pixel conversion, dimensions, toasts, dialogs and reading a string
 * in a chosen locale. The dialog helpers all end in showAlertDialog, which needs a positive button
 * and takes an optional negative one. The wrappers supply default titles from string resources and
 * "OK" labels, and they wrap nullable actions in lambdas that invoke them only if present. dpToPx
 * scales by display density, so 16 dp at density 2.0 gives 32 px.
 */
@file:JvmName("ContextExtensionsKt")

package com.bellelin.eldcore.utils

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.bellelin.eldcore.R

import java.util.Locale

// Convert Dp to Px
fun Context.dpToPx(valueInDp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        valueInDp,
        resources.displayMetrics
    )

// Get Dimension
fun Context.getDimen(dimenId: Int): Float =
    resources.getDimension(dimenId)

// Show toasts
fun Context.showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}

// Show Alert Dialog
fun Context.showAlertDialog(
    title: String?,
    message: String,
    ok: Pair<String, () -> Any?>,
    cancel: Pair<String, () -> Any?>? = null
) {
    // Not cancelable, so neither back press nor an outside tap dismisses it; only a button closes
    // it.
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(ok.first) { _, _ -> ok.second() }

    // Without cancel, the dialog shows only the positive button.
    if (cancel != null) {
        builder.setNegativeButton(cancel.first) { _, _ -> cancel.second() }
    }

    // Any exception from create or show is swallowed, so the dialog may not appear and the caller
    // is not told.
    runCatching {
        val dialog = builder.create()
        dialog.show()
    }
}

// Show Error Dialog
fun Context.showErrorDialog(
    errorTitle: String = getString(R.string.error),
    message: String,
    action: () -> Unit
) = showAlertDialog(errorTitle, message, "OK" to action)

// Show Success Dialog
fun Context.showSuccessDialog(
    message: String,
    action: (() -> Unit)? = null
) = showAlertDialog(getString(R.string.success), message, "OK" to { action?.invoke() })

// Show OK Dialog
fun Context.showOkDialog(
    title: String? = null,
    message: String,
    action: (() -> Unit)?,
    okButtonText: String = "OK"
) = showAlertDialog(title, message, okButtonText to { action?.invoke() })

// Show a Alert Dialog with Positive & Negative Buttons
fun Context.showPositiveCancelDialog(
    title: String, message: String,
    positiveAction: (() -> Unit)?,
    positiveActionText: String = getString(R.string.yes),
    negativeAction: (() -> Unit)?,
    negativeActionText: String = getString(R.string.cancel)
) = showAlertDialog(
    title,
    message,
    positiveActionText to { positiveAction?.invoke() },
    negativeActionText to { negativeAction?.invoke() }
)

/**
 * Returns the string for resId in requiredLocale without changing this context; a null receiver
 * gives an empty string.
 */
fun Context?.getLocalizedString(requiredLocale: Locale, resId: Int) : String {
    if (this == null) return ""
    // Copies the configuration so that setLocale affects only the new context, not the receiver's
    // resources.
    val conf = Configuration(resources.configuration)
    conf.setLocale(requiredLocale)
    val localizedContext: Context? =
        this.createConfigurationContext(conf)
    return localizedContext?.resources?.getString(resId) ?: ""
}
