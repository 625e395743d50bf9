/*
 * Builds the Gson body that sends an EldDocument to the network, with each field written under the
 * JSON key in its SerializedName. The secondary constructor fills it from the model.
 */
package com.bellelin.eldcore.network.requestmodels

import com.bellelin.eldcore.models.EldDocument
import com.google.gson.annotations.SerializedName

/**
 * Every field except vehicleId defaults to null. vehicleId has no default, so callers must pass
 * it, though null is accepted.
 */
data class EldDocumentRequest(
    @SerializedName("type") private var category: String? = null,
    @SerializedName("day") private val day: String? = null,
    @SerializedName("timeZone") private val timeZone: String? = null,
    @SerializedName("time") private val time: Long? = null,
    @SerializedName("location") private val location: String? = null,
    @SerializedName("link") private val link: String? = null,
    @SerializedName("id") private val id: String? = null,
    @SerializedName("customerName") private val customerName: String? = null,
    @SerializedName("customerJob") private val customerJob: String? = null,
    @SerializedName("billOfLadingNumber") private val billOfLadingNumber: String? = null,
    @SerializedName("vehicleId") private val vehicleId: Int?,
) {
    /**
     * Copies the model by position up to location and by name after that, so link and id stay
     * null. category receives the enum constant's name, or null when type is null.
     */
    constructor(
        eldDocument: EldDocument
    ) : this(
        eldDocument.type?.name,
        eldDocument.day,
        eldDocument.timeZone,
        eldDocument.time,
        eldDocument.location,
        customerName = eldDocument.customerName,
        customerJob = eldDocument.customerJob,
        billOfLadingNumber = eldDocument.billOfLadingNumber,
        vehicleId = eldDocument.vehicleId
    )
}
