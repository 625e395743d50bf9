/*
 * Wraps a request body of any type under a "data" key.
 */
package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

data class BaseRequest<T>(
    @SerializedName("data")
    val data: T
)
