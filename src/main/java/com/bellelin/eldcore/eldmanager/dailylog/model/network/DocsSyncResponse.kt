/*
 * Gson-readable reply to a document sync: optional documents and message.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

data class DocsSyncResponse(
        val documents: List<Document>?,
        val msg: String?
)
