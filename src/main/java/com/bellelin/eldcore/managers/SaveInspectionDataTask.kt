/*
 * Writes one inspection's data through the manager's dataManager: parameters first, then each
 * vehicle condition, then the latest-inspection record, whose completion callback reports success.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveInspectionDataTask(
    private val manager: DriverInspectionManager,
    private val inspectionId: Long,
    private val inspectionData: InspectionData,
    private val result: (Boolean) -> Unit,
) {

    operator fun invoke() {
        manager.dataManager.saveInspectionParameter(
            inspectionId,
            inspectionData.parameters,
        )

        // A null conditions list skips this step; each condition's callback supplies the ID its
        // files are stored under.
        inspectionData.conditions?.forEach { inspectionConditionModel ->
            manager.dataManager.saveInspectionVehicleCondition(
                inspectionId,
                inspectionConditionModel
            ) { vehicleConditionId ->

                inspectionConditionModel.files?.let {
                    // File saves run in their own IO coroutine, so they are not awaited before the
                    // latest-inspection record is saved.
                    CoroutineScope(Dispatchers.IO).launch {
                        manager.dataManager.saveInspectionFiles(
                            inspectionId,
                            vehicleConditionId,
                            it
                        )
                    }
                }
            }
        }
        manager.dataManager.saveLatestInspection(inspectionId, inspectionData) {
            result(true)
        }
    }
}
