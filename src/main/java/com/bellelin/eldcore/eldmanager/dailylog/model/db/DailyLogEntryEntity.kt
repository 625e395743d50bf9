/*
 * Stores one daily log entry as a row in the Room table daily_log_entry, with nearly every column
 * nullable so that partial records can be saved. A secondary constructor builds a row from the
 * network DailyLogEntry model by copying matching fields and flattening the two that have a
 * different shape: coordinates become latitude and longitude, and edited entry ids become one
 * string. updateMetadata changes the row in place by writing a trace record into the metadata
 * column, and it does not persist anything by itself.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.utils.LogUtil

/**
 * Room turns each primary constructor property into the column named in its ColumnInfo. Because
 * this is a data class, equality and copy cover every column, metadata included.
 */
@Entity(tableName = "daily_log_entry")
data class DailyLogEntryEntity(
        @PrimaryKey(autoGenerate = true) var id: Long? = null,
        @ColumnInfo(name = "dailyLogId") var dailyLogId: Long?,
        @ColumnInfo(name = "driverState") var driverState: String? = null,
        @ColumnInfo(name = "startTime") var startTime: Long? = null,
        @ColumnInfo(name = "endTime") var endTime: Long? = null,
        @ColumnInfo(name = "location") var location: String? = null,
        @ColumnInfo(name = "latitude") var latitude: Double? = null,
        @ColumnInfo(name = "longitude") var longitude: Double? = null,
        @ColumnInfo(name = "note") var note: String? = null,
        @ColumnInfo(name = "personalUse") var personalUse: Boolean? = null,
        @ColumnInfo(name = "yardMoves") var yardMoves: Boolean? = null,
        @ColumnInfo(name = "oilFieldWaiting") var oilFieldWaiting: Boolean? = null,
        @ColumnInfo(name = "adverseDrivingCondition") var adverseDrivingCondition: Boolean? = null,
        @ColumnInfo(name = "nonDotTripEnabled") var nonDotTripEnabled: Boolean? = null,
        @ColumnInfo(name = "AGExemption") var aGExemption: Boolean? = null,
        @ColumnInfo(name = "eventId") var eventId: String? = null,
        @ColumnInfo(name = "engineHours") var engineHours: Double? = null,
        @ColumnInfo(name = "odometer") var odometer: Double? = null,
        @ColumnInfo(name = "endEngineHours") var endEngineHours: Double? = null,
        @ColumnInfo(name = "distance") var distance: Double? = null,
        @ColumnInfo(name = "fromEld", defaultValue = "false") var fromEld: Boolean? = false,
        @ColumnInfo(name = "readOnly") var readOnly: Boolean? = null,
        @ColumnInfo(name = "vehicleId") var vehicleId: Int? = null,
        @ColumnInfo(name = "driverId") var driverId: Int? = null,
        @ColumnInfo(name = "locationEntryType") var locationEntryType: String? = null,
        @ColumnInfo(name = "assignerRole") var assignerRole: String? = null,
        @ColumnInfo(name = "malfunctionEventOccurred") var malfunctionEventOccurred: Boolean? = null,
        @ColumnInfo(name = "dataDiagnosticEventOccurred") var dataDiagnosticEventOccurred: Boolean? = null,
        @ColumnInfo(name = "metadata") var metadata: String? = null,
        @ColumnInfo(name = "dailyLogHistoryId") var dailyLogHistoryId: Long? = null,
        @ColumnInfo(name = "isIncorrect", defaultValue = "0") var isIncorrect: Boolean = false,
        @ColumnInfo(name = "eventEditTime") var eventEditTime: Int? = null,
        @ColumnInfo(name = "eventEditDate") var eventEditDate: String? = null,
        @ColumnInfo(name = "eventRecord", defaultValue = "'1'") var eventRecord: String? = "1",
        @ColumnInfo(name = "editedEntryId") var editedEntryId: String? = null,
        @ColumnInfo(name = "isBigDayShortHaul") var isBigDayShortHaul: Boolean? = null
) {

        // The network id is copied as it is, so Room generates a new key only when that id is
        // null, and dailyLogHistoryId is always left null here. Index 0 of coordinates becomes
        // latitude and index 1 becomes longitude. The id list is flattened with joinToString's
        // default separator, so ["a", "b"] is stored as "a, b". A null isIncorrect falls back to
        // false because that column is not nullable.
        constructor(dailyLogEntry: DailyLogEntry?) : this(
                id = dailyLogEntry?.id,
                dailyLogId = dailyLogEntry?.dailyLogId,
                driverState = DriverStatus.get(dailyLogEntry?.driverState).value,
                startTime = dailyLogEntry?.startTime,
                endTime = dailyLogEntry?.endTime,
                location = dailyLogEntry?.location,
                latitude = dailyLogEntry?.coordinates?.get(0),
                longitude = dailyLogEntry?.coordinates?.get(1),
                note = dailyLogEntry?.note,
                personalUse = dailyLogEntry?.personalUse,
                yardMoves = dailyLogEntry?.yardMoves,
                oilFieldWaiting = dailyLogEntry?.oilFieldWaiting,
                adverseDrivingCondition = dailyLogEntry?.adverseDrivingCondition,
                nonDotTripEnabled = dailyLogEntry?.nonDotTripEnabled,
                aGExemption = dailyLogEntry?.aGExemption,
                eventId = dailyLogEntry?.eventId,
                engineHours = dailyLogEntry?.engineHours,
                odometer = dailyLogEntry?.odometer,
                endEngineHours = dailyLogEntry?.endEngineHours,
                distance = dailyLogEntry?.distance,
                fromEld = dailyLogEntry?.fromEld,
                readOnly = dailyLogEntry?.readOnly,
                vehicleId = dailyLogEntry?.vehicleId,
                driverId = dailyLogEntry?.driverId,
                locationEntryType = dailyLogEntry?.locationEntryType,
                assignerRole = dailyLogEntry?.assignerRole,
                malfunctionEventOccurred = dailyLogEntry?.malfunctionEventOccurred,
                dataDiagnosticEventOccurred = dailyLogEntry?.dataDiagnosticEventOccurred,
                metadata = dailyLogEntry?.metadata,
                dailyLogHistoryId = null,
                isIncorrect = dailyLogEntry?.isIncorrect ?: false,
                eventEditTime = dailyLogEntry?.eventEditTime,
                eventEditDate = dailyLogEntry?.eventEditDate,
                eventRecord = dailyLogEntry?.eventRecord,
                editedEntryId = dailyLogEntry?.editedEntryId?.joinToString(),
                isBigDayShortHaul = dailyLogEntry?.isBigDayShortHaul
        )

        // Writes a trace record of where the change came from into metadata. For example, on an
        // empty row, updateMetadata("Repo", "save", 42, "sync") sets metadata to
        // "<millis>__Repo__save__42__sync". If a later call finds that value still at 60
        // characters or fewer, it keeps the old value and adds its own record after a space.
        fun updateMetadata(className: String, methodName: String, lineNumber: Int, debugInfo: String?) {
                // Starts empty, so any older metadata longer than 60 characters is dropped
                // completely and only the new record is left.
                var newDebugInfo = ""

                // Content is formatted as follows:
                // TimeStamp__ClassName__MethodName__LineNumber__OtherInfo TimeStamp...
                // LineNumber is used to provide more details of the place from where update was invoked.
                // Previous content is kept only while it is at most 60 characters long.
                if (this.metadata != null && this.metadata!!.length <= 60) {
                        // The space separates the earlier records from the one appended below.
                        newDebugInfo = this.metadata + " "
                }
                // Uses the wall-clock time in milliseconds, so each record shows when the call was
                // made, not when the row is saved.
                newDebugInfo += "${System.currentTimeMillis()}__${className}__${methodName}__${lineNumber}"
                // A null or empty debugInfo adds nothing, so the record ends at the line number
                // with no trailing "__".
                if (debugInfo != null && debugInfo.isNotEmpty()) {
                        newDebugInfo += "__$debugInfo"
                }

                // The field is replaced in memory only. The caller must save the entity for the
                // change to reach the table.
                this.metadata = newDebugInfo

                // metadata is a mutable property, so Kotlin cannot smart-cast it to non-null after
                // the assignment. The elvis operator is there only to satisfy the type.
                LogUtil.d("EntryMetadata", this.metadata ?: "")
        }
}
