/*
 * Custom activity result codes, each value distinct, for returning outcomes.
 */
package com.bellelin.eldcore.utils

object ActivityResultCodes {

    const val RESULT_CHANGED = 501

    const val RESULT_LOG_UPDATE = 201

    const val RESULT_OPEN_LOGS = 543

    const val RESULT_PROFILE_LOGOUT = 345
}
