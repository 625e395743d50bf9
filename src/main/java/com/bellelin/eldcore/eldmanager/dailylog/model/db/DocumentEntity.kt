/*
 * Database model of a document, built from a network Document, with its type stored as a
 * DocumentType ordinal.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document

data class DocumentEntity (
    var id: Long? = null,
    var externalId: Long?,
    var type: Int?,
    var link: String?,
    var day: String?,
    var time: Long?,
    var fileName: String? = null
) {

    /**
     * A null document yields all-null fields, and valueOf throws if the type name matches no
     * DocumentType constant.
     */
    constructor(document: Document?) : this(
        externalId = document?.id,
        type = document?.type?.name?.let { DocumentType.valueOf(it).ordinal },
        link = document?.link,
        day = document?.date,
        time = document?.time
    )

    /**
     * Only ordinal 0 maps back to DAILY_LOG, and any other value, null included, gives null.
     */
    fun getDocumentType(type: Int?): DocumentType? {

        return when (type) {
            DocumentType.DAILY_LOG.ordinal -> {
                DocumentType.DAILY_LOG
            }

            else -> null
        }
    }
}
