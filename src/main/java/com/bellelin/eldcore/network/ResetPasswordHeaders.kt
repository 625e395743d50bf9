package com.bellelin.eldcore.network

/**
 * To hold all reset password headers
 */
object ResetPasswordHeaders {
  const val RESET_PASSWORD_HEADER_VALUE = "passwordrecovery"
  /**
   * The key and value are sent together as a single header.
   */
  const val RESET_PASSWORD_HEADER_KEY = "FleetmgPasswordRecovery"
}
