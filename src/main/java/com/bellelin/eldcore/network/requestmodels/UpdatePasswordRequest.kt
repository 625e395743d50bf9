/*
 * Password change request body; Gson sends the two values under the keys newPassword and
 * oldPassword.
 */
package com.bellelin.eldcore.network.requestmodels

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
  @SerializedName("newPassword")
  val encodedNewPassword: String,
  @SerializedName("oldPassword")
  val encodedCurrentPassword: String
)
