/*
 * Token string and suspension flag; the null defaults give Kotlin a no-argument constructor.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class TokenResponseModel(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("isSuspended")
    var isSuspended: Boolean? = null
)
