/*
 * Pairs a fileName with its nested PresignedUrlContent, which Gson parses from one JSON object.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class PresignedUrlResponse(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("content")
    val content: PresignedUrlContent
)
