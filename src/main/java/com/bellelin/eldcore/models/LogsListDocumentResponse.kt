/*
 * Gson maps a document JSON object onto this class by its SerializedName keys, with its type
 * nested as a LogsListDocumentTypeResponse.
 */
package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

/**
 * JSON keys that are absent keep their defaults: null for type and strings, 0 for id.
 */
class LogsListDocumentResponse(
    @SerializedName("type") val type: LogsListDocumentTypeResponse? = null,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("link") val link: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("cycleRule") val cycleRule: String? = null
)
