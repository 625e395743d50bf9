/*
 * Once saving reports back, reloads the latest inspections from the database and passes them to
 * result; the success flag is not read.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class SaveCompletedCallback(
    private val manager: DriverInspectionManager,
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        manager.getLatestInspectionsFromDb(
            result = SavedInspectionsForwarder(result),
        )
    }
}
