/*
 * Tags the given launch Intent with InitFrag set to Settings, overwriting any earlier value.
 */
package com.bellelin.eld.ui.termsandconditions

import android.content.Intent

import kotlin.jvm.internal.Lambda

object SetObserversSettingsLambda : Lambda<Unit>(1), Function1<Intent, Unit> {
    override fun invoke(launchActivity: Intent) {
        launchActivity.putExtra("InitFrag", "Settings")
    }
}
