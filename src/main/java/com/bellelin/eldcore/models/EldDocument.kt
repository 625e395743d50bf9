/*
 * Carries one document record between JSON and the local database entity. Gson fills the annotated
 * fields from their keys. filePath and dbId have no annotation, so Gson uses their field names.
 * The secondary constructor builds an instance from a stored EldDocumentEntity.
 */
package com.bellelin.eldcore.models

import com.bellelin.eldcore.database.entities.EldDocumentEntity
import com.google.gson.annotations.SerializedName

/**
 * The JSON key id maps to externalId, which keeps it apart from dbId.
 */
data class EldDocument(
        @SerializedName("type")val type: com.bellelin.eldcore.eldmanager.dailylog.model.network.DocType? =null,
        @SerializedName("day")val day: String? = null,
        @SerializedName("timeZone")val timeZone: String? = null,
        @SerializedName("time")val time: Long? = null,
        @SerializedName("location")val location: String? = null,
        @SerializedName("link")val link: String?=null,
        @SerializedName("id")val externalId: String?=null,
        @SerializedName("customerName")val customerName: String?=null,
        @SerializedName("customerJob")val customerJob: String?=null,
        @SerializedName("billOfLadingNumber")var billOfLadingNumber: String?=null,
        @SerializedName("vehicleId")var vehicleId: Int?=null,
        var filePath: String?=null,
        val dbId: Long? = null
){
    /**
     * Arguments are positional and must follow the primary constructor's order. The entity's
     * category becomes the DocType name, imageUrl becomes link, and id becomes dbId.
     */
    constructor(eldDocumentEntity: EldDocumentEntity):this(
            com.bellelin.eldcore.eldmanager.dailylog.model.network.DocType(name = eldDocumentEntity.category),
            eldDocumentEntity.day,
            eldDocumentEntity.timeZone,
            eldDocumentEntity.time,
            eldDocumentEntity.location,
            eldDocumentEntity.imageUrl,
            eldDocumentEntity.externalId,
            eldDocumentEntity.customerName,
            eldDocumentEntity.customerJob,
            eldDocumentEntity.billOfLadingNumber,
            eldDocumentEntity.vehicleId,
            eldDocumentEntity.filePath,
            eldDocumentEntity.id
    )
}
