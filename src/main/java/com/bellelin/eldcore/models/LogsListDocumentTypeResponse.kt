/*
 * Describes a document's type as Gson reads it from the name, order, fullName and documentGroup
 * keys.
 */
package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

/**
 * A missing order stays 0.
 */
class LogsListDocumentTypeResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("order") val order: Int = 0,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("documentGroup") val documentGroup: String? = null
)
