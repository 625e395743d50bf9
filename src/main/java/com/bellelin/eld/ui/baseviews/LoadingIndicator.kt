/*
 * Wraps one loader-themed Dialog built once at construction. show and hide check isShowing first,
 * so repeated calls to either are no-ops.
 */
package com.bellelin.eld.ui.baseviews

import android.app.Dialog
import android.content.Context
import com.bellelin.eld.R

class LoadingIndicator(context: Context, isCancelable: Boolean = false) {

    private var dialog: Dialog

    init {
        dialog = Dialog(context, R.style.loaderDialogTheme).apply {
            // Back press and outside touches close the loader only when isCancelable is true.
            setCanceledOnTouchOutside(isCancelable)
            setCancelable(isCancelable)
            setContentView(R.layout.layout_loading_indicator)
        }
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hide() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
