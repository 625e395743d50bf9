/*
 * Room table inspection_files holds one row per file tied to an inspection or a vehicle condition,
 * with two file names, a type and a presigned URL.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both foreign keys cascade: deleting the parent inspection or vehicle condition deletes its file
 * rows. SQLite does not check a null key column, so a file row may point at only one parent.
 */
@Entity(tableName = "inspection_files",
    foreignKeys = [
        androidx.room.ForeignKey(
            entity = InspectionDataEntity::class,
            parentColumns = ["id"],
            childColumns = ["inspectionId"],
            onDelete = androidx.room.ForeignKey.CASCADE
        ),
        androidx.room.ForeignKey(
            entity = InspectionVehicleConditionEntity::class,
            parentColumns = ["id"],
            childColumns = ["vehicleConditionId"],
            onDelete = androidx.room.ForeignKey.CASCADE
        ),
    ]
)
/**
 * id is null before insert and is assigned by Room. InspectionConditionsWithFilesData gathers
 * these rows by vehicleConditionId.
 */
data class InspectionFileEntity(

    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var inspectionId: Long? = null,
    var vehicleConditionId: Long? = null,

    var filename: String? = null,
    var fileType: String? = null,
    var presignedUrl: String? = null,
    var serverFileName: String? = null,

)
