package com.bellelin.eldcore.network

/**
 * To hold the network response all [ResponseCodes]
 */
object NetworkResponseCodes {
  const val UNAUTHORIZED = 401
  const val SUCCESS_RESPONSE = 200
  /**
   * This value is outside the three-digit HTTP range, so it cannot match a real status.
   */
  const val ERROR_NO_NW = 101101
  const val USER_ALREADY_LOGGED_IN = 208
  const val ERROR_LOGIN_USER_COMPANY_SUSPENDED = 189997
}
