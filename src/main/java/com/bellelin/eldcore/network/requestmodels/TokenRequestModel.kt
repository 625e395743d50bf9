/*
 * Holds one nullable flag, false by default, saying whether a new token is needed.
 */
package com.bellelin.eldcore.network.requestmodels

data class TokenRequestModel(
  var isNeedNewToken: Boolean? = false
)
