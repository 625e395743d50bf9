/*
 * Callback that receives an Intent and leaves it entirely unchanged.
 */
package com.bellelin.eld.ui.termsandconditions

import android.content.Intent

import kotlin.jvm.internal.Lambda

object SetObserversEmptyLambda1 : Lambda<Unit>(1), Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {

    }
}
