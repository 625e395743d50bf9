/*
 * Sets an Intent's flags to FLAG_ACTIVITY_CLEAR_TOP, replacing any flags already set.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

import android.content.Intent

internal object ClearTopIntentFlags : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
