/*
 * Public Intent callback that leaves the given Intent entirely unchanged when invoked.
 */
package com.bellelin.eld.ui.baseviews

import android.content.Intent

object LaunchActivityIntentNoop : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
