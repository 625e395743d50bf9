/*
 * Boolean callback that shows the off-duty PC switch dialog only when given true.
 */
package com.bellelin.eld.ui.baseviews

internal class OffDutyPcSwitchPrompt(private val activity: BaseActivity) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            activity.showOffDutyPcSwitchDialog()
        }
    }
}
