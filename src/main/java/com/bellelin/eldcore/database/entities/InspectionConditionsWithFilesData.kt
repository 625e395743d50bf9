/*
 * Room result shape that pairs one vehicle-condition row with every file row whose
 * vehicleConditionId equals that condition's id.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.Embedded
import androidx.room.Relation

data class InspectionConditionsWithFilesData(

    @Embedded
    val inspectionVehicleConditionEntity: InspectionVehicleConditionEntity,

    @Relation(
        entity = InspectionFileEntity::class,
        parentColumn = "id",
        entityColumn = "vehicleConditionId"
    )
    val conditionFiles: List<InspectionFileEntity>,
)
