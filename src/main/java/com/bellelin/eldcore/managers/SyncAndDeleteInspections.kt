/*
 * Launches one IO coroutine for each inspection that has an id. Each one builds the inspection
 * data, sends it, and deletes the local copy when the send succeeds. joinAll waits only for the
 * outer launches. Each send runs in its own new scope, so the function can return before the sends
 * finish.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.InspectionDataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun DriverInspectionManager.syncAndDeleteInspections(inspectionEntityList: List<InspectionDataEntity>) {
    val jobs = mutableListOf<Job>()
    // Inspections with a null id are skipped.
    inspectionEntityList.forEach { inspection ->
        val id = inspection.id ?: return@forEach

        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            this@syncAndDeleteInspections.buildInspectionDataFromInspectionId(id) { data ->
                CoroutineScope(Dispatchers.IO).launch {
                    sendInspection(data) { isSuccess, _ ->
                        // Local records are deleted only for inspections the server accepted.
                        if (isSuccess) dataManager.deleteInspectionData(id)
                    }
                }
            }
        }.also { jobs.add(it) }
    }

    jobs.joinAll()
}
