/*
 * Runs once the latest inspections are stored: it reports success, then asks the manager to
 * download PDF files for the same inspections.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.database.entities.LatestInspectionEntity

class LatestInspectionsSavedHandler(
    private val result: (Boolean) -> Unit,
    private val manager: DriverInspectionManager,
    private val context: Context,
    private val inspectionsToAdd: List<LatestInspectionEntity>
) : (List<Long>) -> Unit {

    override fun invoke(savedIds: List<Long>) {
        result(true)
        manager.downloadPdfFileForInspection(
            context,
            inspectionsToAdd,
        )
    }
}
