/*
 * Carries one jurisdiction entry parsed from JSON, with the JSON key field exposed here as
 * networkKey.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class JurisdictionItem(
    @SerializedName("key") val networkKey: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("code") val code: String
)
