/*
 * Treats a user as logged in whenever a non-empty stored access token exists.
 */
package com.bellelin.eldcore.utils

import com.bellelin.eldcore.preferences.PreferenceHelper

object UserUtils {
    fun isUserLoggedIn(): Boolean {
        return !PreferenceHelper.getAccessToken().isNullOrEmpty()
    }
}
