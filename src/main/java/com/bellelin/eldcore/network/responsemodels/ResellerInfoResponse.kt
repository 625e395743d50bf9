/*
 * Reseller branding data in which every field is nullable, so absent JSON keys leave null.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * companyId is read from the key comapnyId, and resellerName from companyName.
 */
data class ResellerInfoResponse(
    @SerializedName("comapnyId") val companyId: String?,
    @SerializedName("theme") val theme: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("companyName") val resellerName: String?,
    @SerializedName("logo") val logoImageName: String?,
)
