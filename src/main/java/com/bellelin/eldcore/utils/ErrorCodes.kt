/*
 * Holds string error codes for a missing email app and a missing signature.
 */
package com.bellelin.eldcore.utils

object ErrorCodes {
    const val ERROR_NO_EMAIL_APP = "NoEmailApp"
    const val ERROR_NO_SIGN = "NoSignature"
}
