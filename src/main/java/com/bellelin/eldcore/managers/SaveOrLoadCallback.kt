/*
 * Saves inspectionsToAdd through the manager when there are any, after which SaveCompletedCallback
 * reloads from the database; otherwise it reads the database directly. Both paths end by passing
 * the database list to result.
 */
package com.bellelin.eldcore.managers

import android.content.Context

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class SaveOrLoadCallback(
    private val inspectionsToAdd: List<LatestInspectionEntity>,
    private val manager: DriverInspectionManager,
    private val context: Context,
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (Boolean) -> Unit {
    /**
     * success is not read; only whether inspectionsToAdd is empty decides the branch.
     */
    override fun invoke(success: Boolean) {
        if (inspectionsToAdd.isNotEmpty()) {
            manager.saveLatestInspectionsFromServer(
                context = context,
                inspectionsToAdd = inspectionsToAdd,
                result = SaveCompletedCallback(manager, result),
            )
        } else {
            manager.getLatestInspectionsFromDb(
                result = LocalInspectionsForwarder(result),
            )
        }
    }
}
