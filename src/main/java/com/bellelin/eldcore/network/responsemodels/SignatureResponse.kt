/*
 * Carries a single optional signature link, read from the JSON key link.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class SignatureResponse(
    @SerializedName("link") var signatureLink: String?
)
