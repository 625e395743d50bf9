/*
 * Defines a Room table of per-inspection readings such as duration, distance, odometer and engine
 * hours, stored as strings, with each row tied to one parent inspection row.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Each row's inspectionId refers to the parent table's id, so deleting an inspection cascades and
 * deletes its parameter rows too.
 */
@Entity(tableName = "inspection_parameter",
        foreignKeys = [ForeignKey(
                entity = InspectionDataEntity::class,
                parentColumns = arrayOf("id"),
                childColumns = arrayOf("inspectionId"),
                onDelete = ForeignKey.CASCADE)]
)
/**
 * odometerEnd, engineHours and engineHoursEnd have no default values, so every construction must
 * pass them, even as null.
 */
data class InspectionParameterEntity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        var id: Long? = null,

        @ColumnInfo(index = true)
        var inspectionId : Long? = null,

        var duration: String? = null,
        var acceptable: Boolean? =null,
        var distance: String? = null,
        var odometer: String? = null,
        var odometerEnd: String?,
        var engineHours: String?,
        var engineHoursEnd: String?,
        var info: String? = null,
        var trailerRemarks: String? = null,
        var isTrailerSatisfactory: Boolean? = null
)
