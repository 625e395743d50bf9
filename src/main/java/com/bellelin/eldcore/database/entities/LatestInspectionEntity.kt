/*
 * Holds one inspection record with its date, time, document link and sync flag; every field is
 * nullable, but isSynced, inspectionType and prePost have no defaults and must be passed.
 */
package com.bellelin.eldcore.database.entities

data class LatestInspectionEntity(
    var id: Long? = null,
    var inspectionId: Long? = null,
    var date: String? = null,
    var time: Int? = null,
    var link: String? = null,
    var documentName: String? = null,
    var isSynced: Boolean?,
    var inspectionType: String?,
    var prePost: String?,
    var isSatisfactory: Boolean? = null,
)
