/*
 * Passes odometer text to ELDManager as a Double, with null becoming 0.0, then logs the raw text.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.utils.LogUtil

internal object OdometerOffsetUpdate : (String?) -> Unit {
    override fun invoke(value: String?) {
        ELDManager.updateOdometerValue(value?.toDouble() ?: 0.0)
        LogUtil.d("OdometerDialog", "Odometer value=$value")
    }
}
