/*
 * Holds app version details parsed by Gson from a JSON response, with each property bound to its
 * serialized key.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "message" fills transitionMessage, so renaming the Kotlin property keeps parsing
 * intact while changing the annotation does not.
 */
data class VersionResponseModel(

    @SerializedName("id")
    val id: Int,
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("appType")
    val appType: String,
    @SerializedName("versionNumber")
    val versionNumber: String,
    @SerializedName("storeUrl")
    val storeUrl: String,
    @SerializedName("showRatePrompt")
    val showRatePrompt: Boolean,
    @SerializedName("showRedirectPrompt")
    val showRedirectPrompt: Boolean,
    @SerializedName("message")
    val transitionMessage: String
)
