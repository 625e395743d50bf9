/*
 * Syncs one stored inspection as part of a batch. It rebuilds the inspection from its id, uploads
 * its unsynced images, sends the inspection, and on success runs deleteAndUpdateDataOnApiSuccess.
 * Callers share one responseCount list across requestCount calls, and each call appends exactly
 * one entry.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun DriverInspectionManager.syncAllInspectionsForId(
    inspectionId: Long,
    context: Context,
    result: (Boolean) -> Unit,
    responseCount: MutableList<Boolean>,
    requestCount: Int
) {
    buildInspectionDataFromInspectionId(inspectionId) { inspectionData ->
        CoroutineScope(Dispatchers.IO).launch {
            syncAllUnsyncedInspectionImages(context, inspectionData) { isNeedSync, syncedAllInspectionImage ->
                CoroutineScope(Dispatchers.IO).launch {
                    // When isNeedSync is false, nothing is sent and the call counts as a failed
                    // answer.
                    if (isNeedSync) {
                        if (syncedAllInspectionImage != null) {
                            sendInspection(syncedAllInspectionImage) { isSyncedAllData, apiResponse ->
                                responseCount.add(isSyncedAllData)
                                // Local cleanup runs only when the send succeeded, with the API
                                // response passed along.
                                if (isSyncedAllData) deleteAndUpdateDataOnApiSuccess(
                                    context,
                                    inspectionId,
                                    apiResponse
                                )
                                // The call whose entry brings the list to requestCount reports
                                // true. For example, with requestCount 3, the third appended
                                // answer gives size 3.
                                if (responseCount.size == requestCount) result.invoke(true)
                            }
                        } else {
                            // This path counts as a failed answer, so the total can still be reached.
                            responseCount.add(false)
                            result.invoke(false)
                            // On this path result gets false and, if this was the last expected
                            // answer, true right after it.
                            if (responseCount.size == requestCount) result.invoke(true)
                        }
                    } else {
                        responseCount.add(false)
                        result.invoke(false)
                        // As on the null-data path, result can receive false followed by true.
                        if (responseCount.size == requestCount) result.invoke(true)
                    }
                }
            }
        }
    }
}
