/*
 * Single module-internal holder for the current UserInfo.
 */
package com.bellelin.eldcore.eldmanager.models

internal object UserState {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfo

    fun clear() {
    }
}
