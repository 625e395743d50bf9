/*
 * Stores vehicle inspections across several tables linked by inspectionId: the inspection record,
 * its vehicle conditions, parameters and files, plus a separate latestInspectionTable summary.
 * Save methods return row ids, and relation reads load an inspection, or its conditions with
 * files, in one transaction. Deletion works table by table, so removing an inspection fully takes
 * separate calls for data, conditions, files, parameters and the latest entry. Both
 * inspectionDataTable and latestInspectionTable carry an isSynced flag that the status queries
 * filter on.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bellelin.eldcore.database.entities.InspectionAllData
import com.bellelin.eldcore.database.entities.InspectionConditionsWithFilesData
import com.bellelin.eldcore.database.entities.InspectionDataEntity
import com.bellelin.eldcore.database.entities.InspectionFileEntity
import com.bellelin.eldcore.database.entities.InspectionParameterEntity
import com.bellelin.eldcore.database.entities.InspectionVehicleConditionEntity
import com.bellelin.eldcore.database.entities.LatestInspectionEntity

@Dao
interface DriverInspectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveInspectionData(inspectionData: InspectionDataEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveVehicleCondition(condition: InspectionVehicleConditionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveInspectionParameter(condition: InspectionParameterEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveInspectionFiles(inspectionFiles: List<InspectionFileEntity>): List<Long>

    @Transaction
    @Query("SELECT * FROM inspectionDataTable WHERE inspectionId = :id")
    fun getInspectionDataById(id: Long): InspectionAllData

    /**
     * Reads only the first matching file row's documentName, or null when the inspection has no
     * file row.
     */
    @Transaction
    @Query("SELECT `documentName` FROM inspectionFileTable WHERE inspectionId = :inspectionDbId")
    fun getDocumentName(inspectionDbId: Long): String?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLatestInspections(latestInspections: List<LatestInspectionEntity>): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLatestInspection(latestInspection: LatestInspectionEntity): Long

    @Transaction
    @Query("SELECT * FROM latestInspectionTable")
    fun getLatestInspections(): List<LatestInspectionEntity>

    /**
     * BETWEEN includes both fromDay and toDay and compares date as text, so the range holds only
     * where stored dates sort as text in date order.
     */
    @Transaction
    @Query("SELECT * FROM latestInspectionTable WHERE date BETWEEN :fromDay AND :toDay")
    fun getLatestInspectionsInTimeRange(fromDay : String, toDay : String): List<LatestInspectionEntity>?

    @Transaction
    @Query("SELECT * FROM inspectionVehicleConditionTable WHERE inspectionId = :id")
    fun getAllVehicleConditionsForTheInspection(id : Long): List<InspectionConditionsWithFilesData>

    @Query("DELETE FROM inspectionDataTable WHERE inspectionId = :inspectionId")
    fun deleteInspectionData(inspectionId: Long): Int

    /**
     * An empty idList becomes IN (), which matches nothing, so no rows are deleted.
     */
    @Query("DELETE FROM inspectionDataTable WHERE inspectionId in (:idList)")
    fun deleteInspectionDataByIds(idList : List<Long>): Int

    @Query("DELETE FROM inspectionVehicleConditionTable WHERE inspectionId = :inspectionId")
    fun deleteInspectionVehicleConditions(inspectionId: Long): Int

    @Query("DELETE FROM inspectionFileTable WHERE inspectionId = :inspectionId")
    fun deleteInspectionFiles(inspectionId: Long): Int

    @Query("DELETE FROM inspectionParameterTable WHERE inspectionId = :inspectionId")
    fun deleteInspectionParameter(inspectionId: Long): Int

    @Transaction
    @Query("SELECT * FROM latestInspectionTable WHERE isSynced = :isSyncedStatus")
    fun getLatestInspectionsByStatus(isSyncedStatus: Boolean) : List<LatestInspectionEntity>

    @Transaction
    @Query("SELECT * FROM inspectionDataTable WHERE isSynced = :isSyncedStatus")
    fun getInspectionListByStatus(isSyncedStatus: Boolean) : List<InspectionDataEntity>

    @Query("DELETE FROM latestInspectionTable WHERE inspectionId = :inspectionId")
    fun deleteLatestInspectionData(inspectionId: Long): Int

    /**
     * Sets the same documentName on every file row of the inspection and returns how many rows
     * changed.
     */
    @Query("UPDATE inspectionFileTable SET documentName = :documentName WHERE inspectionId = :inspectionId")
    fun updateInspectionDocument(inspectionId: Long, documentName: String): Int

    /**
     * Stores the document link and sync state on the latest-inspection row. A result of 0 means no
     * row has that inspectionId.
     */
    @Query("UPDATE latestInspectionTable SET documentLink = :documentLink, isSynced = :status WHERE inspectionId = :inspectionId")
    fun updateInspectionDocumentWithStatus(inspectionId: Long, documentLink: String, status: Boolean): Int

    /**
     * Removes only inspection records with isSynced false. Synced records and all child tables
     * stay untouched.
     */
    @Query("DELETE FROM inspectionDataTable WHERE isSynced = false")
    fun deleteAllInspectionData()
}
