/*
 * Password reset request body; Gson writes email under the key emailJson.
 */
package com.bellelin.eldcore.network.requestmodels

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
  @SerializedName("emailJson")
  val email: String? = null
)
