/*
 * Requests a PDF download through the manager for each inspection that carries both a link and an
 * inspection id.
 */
package com.bellelin.eldcore.managers

import android.content.Context

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class DriverPdfDownloader(
    private val inspectionsToAdd: List<LatestInspectionEntity>,
    private val manager: DriverInspectionManager,
    private val context: Context,
) {

    suspend fun run() {
        inspectionsToAdd.forEach { inspection ->
            val link = inspection.link ?: return@forEach
            val inspectionId = inspection.inspectionId ?: return@forEach
            // The file name reported back is discarded by NoOpStringCallback.
            manager.downLoadPdf(
                context = context,
                inspectionDbId = inspectionId,
                link = link,
                fileName = NoOpStringCallback,
            )
        }
    }
}
