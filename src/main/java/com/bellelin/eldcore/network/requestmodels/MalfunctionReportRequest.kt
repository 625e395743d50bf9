/*
 * Request body reporting a malfunction of the given type and unit; device type, timestamp and
 * build name take defaults when not passed.
 */
package com.bellelin.eldcore.network.requestmodels

import com.bellelin.eldcore.utils.AppConstants
import com.bellelin.eldcore.utils.DateUtils
import com.google.gson.annotations.SerializedName

/**
 * The dateTime default is evaluated on each construction, so it stamps creation time.
 */
data class MalfunctionReportRequest(
  @SerializedName("deviceType")
  val deviceType: String = "Android",
  @SerializedName("eldAuthValue")
  val eldAuthValue: String?,
  @SerializedName("unitId")
  val unitId: Long?,
  @SerializedName("dateTime")
  val dateTime: String = DateUtils.getMalfunctionDateFormat(),
  @SerializedName("malfunctionType")
  val malfunctionType: String,
  @SerializedName("buildType")
  val buildType: String = AppConstants.versionName
)
