/*
 * A no-op (Long) -> Unit used where a save response is not needed.
 */
package com.bellelin.eldcore.eldmanager.dailylog

internal object IgnoredLongCallbackNested : (Long) -> Unit {
    override fun invoke(value: Long) {
        //Ignore response
    }
}
