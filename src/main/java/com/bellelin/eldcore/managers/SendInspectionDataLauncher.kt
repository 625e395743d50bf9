/*
 * Takes prepared inspection data, marks it with the reSync flag and sends it on an IO coroutine;
 * on a successful send it has the manager delete and update local data before reporting the
 * result.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendInspectionDataLauncher(
    private val reSync: Boolean,
    private val context: Context?,
    private val manager: DriverInspectionManager,
    private val id: Long,
    private val result: (Boolean) -> Unit
) : (InspectionData) -> Unit {

    override fun invoke(inspectionData: InspectionData) {
        inspectionData.reSync = reSync
        CoroutineScope(Dispatchers.IO).launch {
            // With a null context nothing is sent and result is never called.
            context?.let { ctx ->
                manager.sendInspectionData(
                    ctx,
                    inspectionData
                ) { success, message ->
                    if (success) {
                        manager.deleteAndUpdateDataOnApiSuccess(ctx, id, message)
                    }
                    result(success)
                }
            }
        }
    }
}
