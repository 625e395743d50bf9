package com.bellelin.eldcore.network

/**
 * To hold the network [ResponseMessages]
 */
object NetworkResponseMessages {
  const val UNKNOWN_SERVER_ERROR = "Server Error"
  /**
   * This message pairs with USER_ALREADY_LOGGED_IN (208) in NetworkResponseCodes.
   */
  const val USER_ALREADY_LOGGED_IN_MSG = "User is already logged in, want to logout ?"
}
