/*
 * A callback that accepts an Int result and ignores it.
 */
package com.bellelin.eldcore.managers

object UpdateDocumentNameCallback : (Int) -> Unit {
    override fun invoke(result: Int) {

    }
}
