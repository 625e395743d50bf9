/*
 * Pairs a username and password, either of which may be null.
 */
package com.bellelin.eldcore.network.requestmodels

data class UserCredentials(
  val username: String?,
  val password: String?
)
