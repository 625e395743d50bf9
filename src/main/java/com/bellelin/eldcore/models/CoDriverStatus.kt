/*
 * Four status strings, each value spelling out its constant's name.
 */
package com.bellelin.eldcore.models

object CoDriverStatus {
    const val APPROVED = "APPROVED"
    const val DECLINED = "DECLINED"
    const val PENDING = "PENDING"
    const val DELETE = "DELETE"
}
