/*
 * Gson model of a daily-log document; the secondary constructor builds one from a stored
 * DocumentEntity.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DocumentEntity
import com.google.gson.annotations.SerializedName

data class Document(

        var fileName: String? = null,

        @field:SerializedName("id")
        var id: Long? = null,

        @field:SerializedName("type")
        var type: DocType? = null,

        @field:SerializedName("link")
        var link: String? = null,

        @field:SerializedName("date")
        var date: String? = null,

        @field:SerializedName("time")
        var time: Long? = null,

        @field:SerializedName("cycleRule")
        var cycleRule: String? = null
) {

    /**
     * Copies the entity's fields except cycleRule, which stays null; the entity's day becomes
     * date, and type wraps the resolved document type's value, which may be null.
     */
    constructor(documentEntity: DocumentEntity): this() {
        id = documentEntity.id
        fileName = documentEntity.fileName
        type = DocType(documentEntity.getDocumentType(documentEntity.type)?.value)
        link = documentEntity.link
        date = documentEntity.day
        time = documentEntity.time
    }

}
