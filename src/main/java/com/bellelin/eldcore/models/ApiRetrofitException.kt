package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed call; only its message is read.
 */
data class ApiRetrofitException(
    @SerializedName("message") val message: String? = null
)
