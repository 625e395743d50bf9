/*
 * Two-argument callback, taking a Boolean and a nullable String, that does nothing.
 */
package com.bellelin.eld.ui.termsandconditions

import kotlin.jvm.internal.Lambda

object SetListenersNoOpLambda : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {

    }
}
