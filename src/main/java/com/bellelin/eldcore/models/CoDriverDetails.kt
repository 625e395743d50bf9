package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

/**
 * A user found by the co-driver search. Every parameter has a default, so keys missing from the
 * JSON keep 0 or null.
 */
data class CoDriverDetails(
    @SerializedName("userId") val userId: Int = 0,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
)
