/*
 * Holds trailer data. Gson fills the fields from the JSON keys named by each SerializedName, and
 * the secondary constructor copies them from a stored TrailerEntity and then sets the
 * out-of-service flag.
 */
package com.bellelin.eldcore.models

import com.bellelin.eldcore.database.entities.TrailerEntity
import com.google.gson.annotations.SerializedName

data class Trailer(
    @SerializedName("trailerId")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("vin")
    val vin: String?,
    @SerializedName("year")
    val year: Int?,
    @SerializedName("make")
    val make: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("vehicleIdPub")
    val vehicleIdPub: Int? = -1,
    @SerializedName("trailerState")
    val trailerState: String?,
    @SerializedName("plateNumber")
    val plateNumber: String?,
    @SerializedName("gvw")
    val gvw: String?,
    @SerializedName("lienholder")
    val notes: String?,
    @SerializedName("esn")
    val deviceSn: String?
) {
    /**
     * A null entity gives a Trailer whose fields are all null. trailerState is always passed as
     * null here rather than read from the entity.
     */
    constructor(trailerEntity: TrailerEntity?) : this(
        trailerEntity?.id,
        trailerEntity?.name,
        trailerEntity?.type,
        trailerEntity?.vin,
        trailerEntity?.year,
        trailerEntity?.make,
        trailerEntity?.model,
        trailerEntity?.vehicleId,
        null,
        trailerEntity?.plateNumber,
        trailerEntity?.gvw,
        trailerEntity?.notes,
        trailerEntity?.deviceSn
    ) {
        isOutOfService = trailerEntity?.isOutOfService
    }

    /**
     * It is declared in the class body rather than the primary constructor, so equals, hashCode,
     * toString and copy ignore it.
     */
    var isOutOfService: Boolean? = null

}
