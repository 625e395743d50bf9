package com.bellelin.eldcore.network.requestmodels

import com.google.gson.annotations.SerializedName

/**
 * The push notification token sent to v1/user/notification.
 */
data class PushNotificationRequest(
  @SerializedName("token")
  val token: String
)
