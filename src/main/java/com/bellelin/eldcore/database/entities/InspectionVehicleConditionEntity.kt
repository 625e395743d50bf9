/*
 * Defines a Room table of inspection sections, each recording a pass or fail state, a category,
 * and whether it is an advanced or trailer section, tied to one parent inspection.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionDefects

/**
 * Linking inspectionId to the parent's id with cascade means deleting an inspection also deletes
 * its section rows.
 */
@Entity(tableName = "inspection_vehicle_condition",
        foreignKeys = [ForeignKey(
                entity = InspectionDataEntity::class,
                parentColumns = arrayOf("id"),
                childColumns = arrayOf("inspectionId"),
                onDelete = ForeignKey.CASCADE)]
)
data class InspectionVehicleConditionEntity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        var id: Long? = null,

        @ColumnInfo(index = true)
        var inspectionId : Long? = null,

        var sectionName: String? = null,
        var isFail: Boolean? =null,
        var info: String? = null,
        var isAdvancedSection: Boolean? = null,

        var categoryType: String? = null,

        @Ignore
        var inspectionDefects: List<InspectionDefects>? = null,

        var isTrailerSection: Boolean? = null
)
