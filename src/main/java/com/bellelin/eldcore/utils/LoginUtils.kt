/*
 * Builds an HTTP Basic Authorization header value from "username:password", encoded by Utils and
 * prefixed with "Basic ".
 */
package com.bellelin.eldcore.utils

import com.bellelin.eldcore.network.requestmodels.UserCredentials

object LoginUtils {

    const val AUTHORIZATION = "Authorization"
    const val BASIC = "Basic"
    fun getHeader(user: UserCredentials): String {
        val credentials = user.username + ":" + user.password
        return "$BASIC " + Utils.getBase64ConvertedString(credentials)
    }



}
