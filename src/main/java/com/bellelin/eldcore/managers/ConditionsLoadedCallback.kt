/*
 * Converts each loaded condition row and its files into an InspectionVehicleCondition, stores the
 * list on the held InspectionData, then passes that same object to result.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.InspectionConditionsWithFilesData
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionVehicleCondition

internal class ConditionsLoadedCallback(
    private val inspectionData: InspectionData,
    private val result: (InspectionData) -> Unit,
) : (List<InspectionConditionsWithFilesData>) -> Unit {
    override fun invoke(vehicleConditionEntities: List<InspectionConditionsWithFilesData>) {
        vehicleConditionEntities
            .map { InspectionVehicleCondition(it.inspectionVehicleConditionEntity, it.conditionFiles) }
            .also { inspectionData.conditions = it }
            .also { result(inspectionData) }
    }
}
