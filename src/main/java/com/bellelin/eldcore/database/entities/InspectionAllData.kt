/*
 * Room result shape that loads one inspection row together with its vehicle-condition rows and its
 * parameter row.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each child relation matches rows whose inspectionId equals the embedded inspection's id. The
 * parameter relation is a single object, not a list.
 */
data class InspectionAllData(

    @Embedded
    val inspectionDataEntity: InspectionDataEntity,

    @Relation(
        entity = InspectionVehicleConditionEntity::class,
        parentColumn = "id",
        entityColumn = "inspectionId"
    )
    val inspectionDataVehicleConditions: List<InspectionVehicleConditionEntity>?,

    @Relation(
        parentColumn = "id",
        entityColumn = "inspectionId"
    )
    val inspectionParameterEntity: InspectionParameterEntity,

)
