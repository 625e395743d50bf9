/*
 * Asks the manager's dataManager for one inspection's vehicle conditions; ConditionsLoadedCallback
 * then attaches them to inspectionData and hands the object to result.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData

internal class DriverInspectionConditionsLoader(
    private val manager: DriverInspectionManager,
    private val inspectionId: Long,
    private val inspectionData: InspectionData,
    private val result: (InspectionData) -> Unit,
) {

    fun run() {
        manager.dataManager.getInspectionVehicleConditions(
            inspectionId = inspectionId,
            result = ConditionsLoadedCallback(inspectionData, result),
        )
    }
}
