/*
 * Holds a presigned upload URL and the file name the server assigned.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class PresignedUrlContent (
    @SerializedName("presignedUrl")
    val presignedUrl: String,
    @SerializedName("serverFileName")
    val serverFileName: String
)
