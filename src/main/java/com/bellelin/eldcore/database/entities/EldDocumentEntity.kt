package com.bellelin.eldcore.database.entities

import com.bellelin.eldcore.models.EldDocument

/**
 * A row of the eldDocument table. Arguments are positional and follow the column order that
 * EldDocumentDao_Impl builds the entity with.
 */
data class EldDocumentEntity(
    var id: Long? = null,
    var externalId: String?,
    var category: String?,
    var fileName: String?,
    var location: String?,
    var time: Long?,
    var day: String?,
    var timeZone: String?,
    var isSynced: Boolean,
    var customerName: String?,
    var customerJob: String?,
    var billOfLadingNumber: String?,
    var imageUrl: String?,
    var filePath: String?,
    var vehicleId: Int?
) {
    /**
     * A document from the server is stored as synced; one taken on the device starts unsynced.
     * The category is the document type's name, link becomes imageUrl and dbId the row id.
     */
    constructor(eldDocument: EldDocument, isSynced: Boolean = true) : this(
        eldDocument.dbId,
        eldDocument.externalId,
        eldDocument.type?.name,
        null,
        eldDocument.location,
        eldDocument.time,
        eldDocument.day,
        eldDocument.timeZone,
        isSynced,
        eldDocument.customerName,
        eldDocument.customerJob,
        eldDocument.billOfLadingNumber,
        eldDocument.link,
        eldDocument.filePath,
        eldDocument.vehicleId
    )
}
