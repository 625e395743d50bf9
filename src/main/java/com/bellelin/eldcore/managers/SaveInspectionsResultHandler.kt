/*
 * Runs after an earlier save step and, when server inspections remain to be stored, chains into
 * saving them, otherwise finishing at once.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.database.entities.LatestInspectionEntity

class SaveInspectionsResultHandler(
    private val inspectionsToAdd: List<LatestInspectionEntity>,
    private val manager: DriverInspectionManager,
    private val context: Context,
    private val onDataSaved: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // The incoming success flag is not consulted; only whether the list is empty decides the
        // path.
        if (inspectionsToAdd.isNotEmpty()) {
            manager.saveLatestInspectionsFromServer(
                context,
                inspectionsToAdd,
                ForwardSaveResult(onDataSaved)
            )
        } else {
            onDataSaved(true)
        }
    }
}
