/*
 * Request body listing the file names to get presigned URLs for.
 */
package com.bellelin.eldcore.network.requestmodels

import com.google.gson.annotations.SerializedName

data class PresignedUrlRequest(
  @SerializedName("fileNames")
  val fileNames: List<String>
)
