package com.bellelin.eldcore.network

/**
 * To return the subscription errors
 */
object SubscriptionError {
  /**
   * These codes are separate from NetworkResponseCodes; 100 and 101 are not HTTP statuses here.
   */
  const val APP_INACCESSIBLE = 100
  const val UPGRADE_REQUIRED = 101
}
