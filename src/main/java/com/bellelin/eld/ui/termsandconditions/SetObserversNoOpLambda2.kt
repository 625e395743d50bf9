/*
 * Zero-argument callback; invoking it has no effect at all.
 */
package com.bellelin.eld.ui.termsandconditions

import kotlin.jvm.internal.Lambda

object SetObserversNoOpLambda2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }

}
