/*
 * Boolean callback that shows the activity's ContinueYm confirmation only when given true.
 */
package com.bellelin.eld.ui.baseviews

internal class ContinueYmConfirmationPrompt(private val activity: BaseActivity) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            activity.showContinueYmConfirmation()
        }
    }
}
