/*
 * Converts daily logs between network models and database entities and writes them through
 * DailyLogDataManager. Each save path first saves the parent log and takes the id it returns. It
 * then copies entries, notes and values (plus edited events for history) into child entities that
 * carry that id, with their own id cleared. When the parent save returns null, no children are
 * written. Read paths load logs with their child data, sort entries by start time, and rebuild
 * network DailyLog or DailyLogHistory objects, refreshing distance through DistanceUtils. The
 * remaining helpers derive condition-change event values and auto driving or on-duty validity from
 * an entry's flags.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogAssignerRole
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogHistory
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogNote
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogValue
import com.bellelin.eldcore.eldmanager.dailylog.model.network.EditedEvents
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.models.ConditionsChange
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.utils.LogUtil

object DailyLogUtils {
    /**
     * Tag passed to LogUtil for the debug messages in savePendingDailyLogsToDatabase.
     */
    private val tag = DailyLogUtils::class.java.simpleName

    /**
     * Maps each network log to a DailyLogEntity one to one, keeping the input order; an empty list
     * gives an empty list. Unlike the child mappers below, ids are left as the constructor sets
     * them.
     */
    fun getDbDailyLogs(dailyLogs: List<DailyLog>): List<DailyLogEntity> {
        val dbDailyLogs = mutableListOf<DailyLogEntity>()
        dailyLogs.forEach { dailyLog ->
            dbDailyLogs.add(DailyLogEntity(dailyLog))
        }
        return dbDailyLogs
    }

    /**
     * Each entry is linked to its parent through dailyLogId. Its id is set to null, so whatever id
     * the constructor copied is not written with the row.
     */
    fun getDbDailyLogEntries(dailyLogEntries: List<DailyLogEntry>, dailyLogId: Long):
            List<DailyLogEntryEntity> {
        val dbDailyLogEntries = mutableListOf<DailyLogEntryEntity>()
        dailyLogEntries.forEach { dailyLogEntry ->
            val dailyLogEntryEntity = DailyLogEntryEntity(dailyLogEntry)
            dailyLogEntryEntity.dailyLogId = dailyLogId
            dailyLogEntryEntity.id = null
            dbDailyLogEntries.add(dailyLogEntryEntity)
        }

        return dbDailyLogEntries
    }

    /**
     * Same pattern as getDbDailyLogEntries, applied to notes: each note gets the parent dailyLogId
     * and a null id.
     */
    fun getDailyLogNotes(dailyLogNotes: List<DailyLogNote>, dailyLogId: Long):
            List<DailyLogNoteEntity> {
        val dbDailyLogNotes = mutableListOf<DailyLogNoteEntity>()
        dailyLogNotes.forEach { dailyLogNote ->
            val dailyLogNoteEntity = DailyLogNoteEntity(dailyLogNote)
            dailyLogNoteEntity.dailyLogId = dailyLogId
            dailyLogNoteEntity.id = null
            dbDailyLogNotes.add(dailyLogNoteEntity)
        }

        return dbDailyLogNotes
    }

    /**
     * Same pattern as getDbDailyLogEntries, applied to values: each value gets the parent
     * dailyLogId and a null id.
     */
    fun getDailyLogValues(
        dailyLogValues: List<DailyLogValue>,
        dailyLogId: Long
    ):
            List<DailyLogValueEntity> {
        val dbDailyLogValues = mutableListOf<DailyLogValueEntity>()
        dailyLogValues.forEach { dailyLogValue ->
            val dailyLogValueEntity = DailyLogValueEntity(dailyLogValue)
            dailyLogValueEntity.dailyLogId = dailyLogId
            dailyLogValueEntity.id = null
            dbDailyLogValues.add(dailyLogValueEntity)
        }

        return dbDailyLogValues
    }

    /**
     * The parent must be saved first, because the id it returns is the dailyLogId stamped on every
     * child. A null entries, notes or values list is skipped, while an empty one is still passed
     * to the manager.
     */
    fun saveDailyLogToDatabase(
        dailyLog: DailyLog,
        dailyLogDataManager: DailyLogDataManager,
        isChanged: Boolean = false
    ) {
        val dailyLogEntity = DailyLogEntity(dailyLog)
        dailyLogEntity.isChanged = isChanged
        // If the manager returns no id, the method returns silently and no child rows are saved
        // for this log.
        val dailyLogId = dailyLogDataManager.saveDailyLog(dailyLogEntity) ?: return
        // Save the daily log entries
        dailyLog.dailyLogEntries?.run {
            val dailyLogEntriesEntity = getDbDailyLogEntries(
                this,
                dailyLogId
            )
            dailyLogDataManager.saveDailyLogEntries(dailyLogEntriesEntity)
        }
        // Save the daily log notes
        dailyLog.dailyLogNotes?.run {
            val dailyLogNotesEntity = getDailyLogNotes(this, dailyLogId)
            dailyLogDataManager.saveDailyLogNotes(dailyLogNotesEntity)
        }
        // Save the daily log values
        dailyLog.dailyLogValues?.run {
            val dailyLogValuesEntity = getDailyLogValues(this, dailyLogId)
            dailyLogDataManager.saveDailyLogValues(dailyLogValuesEntity)
        }
    }

    fun saveDailyLogsToDatabase(
        dailyLogs: List<DailyLog>, dailyLogDataManager: DailyLogDataManager,
        deleteAllBeforeSaving: Boolean = true
    ) {
        // By default all logs are deleted through the no-argument deleteAllDailyLogs() before
        // saving. With false, the new logs are added beside the rows already stored.
        if (deleteAllBeforeSaving) {
            dailyLogDataManager.deleteAllDailyLogs()
        }

        // Each log is saved with isChanged left at its default of false.
        dailyLogs.forEach { dailyLog ->
            saveDailyLogToDatabase(dailyLog, dailyLogDataManager)
        }
    }

    /**
     * Replaces the stored pending logs. It calls deleteAllDailyLogs(true), which the debug message
     * describes as deleting pending logs, then saves each incoming log flagged as pending, with
     * driver names rewritten for the current user.
     */
    fun savePendingDailyLogsToDatabase(
        pendingDailyLogs: List<DailyLog>,
        dailyLogDataManager: DailyLogDataManager, userInfo: UserInfo
    ) {
        LogUtil.d(tag, "Deleting all pending logs.")
        dailyLogDataManager.deleteAllDailyLogs(true)
        LogUtil.d(tag, "Saving pending logs.")
        pendingDailyLogs.forEach { dailyLog ->
            val dailyLogEntity = DailyLogEntity(dailyLog)
            dailyLogEntity.pending = true
            // When the log was assigned by a driver, the name it carries is moved into the
            // co-driver slot and the other co-driver fields are cleared. For example, an incoming
            // driverName of "A B" with user "C D" ends up as codriverFirstName "A B" and
            // driverName "C D".
            if (dailyLogEntity.assignerRole == DailyLogAssignerRole.Driver.value) {
                dailyLogEntity.codriverFirstName = dailyLogEntity.driverName
                dailyLogEntity.codriverLastName = null
                dailyLogEntity.coDriverNames = null
                dailyLogEntity.coDriverIds = null
            }
            dailyLogEntity.driverName =
                "${userInfo.driverFirstName} ${userInfo.driverLastName}"
            // Here `return` leaves the whole method, not just this iteration, so a null id stops
            // the saving of this log and of every later pending log.
            val dailyLogId = dailyLogDataManager.saveDailyLog(dailyLogEntity) ?: return
            dailyLog.dailyLogEntries?.run {
                val dailyLogEntriesEntity = getDbDailyLogEntries(
                    this, dailyLogId
                )
                dailyLogDataManager.saveDailyLogEntries(dailyLogEntriesEntity)
            }

            dailyLog.dailyLogNotes?.run {
                val dailyLogNotesEntity = getDailyLogNotes(this, dailyLogId)
                dailyLogDataManager.saveDailyLogNotes(dailyLogNotesEntity)
            }

            dailyLog.dailyLogValues?.run {
                val dailyLogValuesEntity = getDailyLogValues(this, dailyLogId)
                dailyLogDataManager.saveDailyLogValues(dailyLogValuesEntity)
            }
        }
    }

    /**
     * Loads the logs the manager reports for incomplete sync and converts them. Distance is
     * updated in place on each DailyLog before return; a null result from the manager gives null.
     */
    fun getIncompleteDailyLogsToPost(dailyLogDataManager: DailyLogDataManager): List<DailyLog>? {
        val dailyLogEntities = dailyLogDataManager.getDailyLogsForIncompleteSync()
        val dailyLogs = getDailyLogsFromCompleteData(dailyLogEntities)
        // Update the distance field of each log
        dailyLogs?.forEach { dailyLog ->
            DistanceUtils.updateDistanceInDailyLog(dailyLog)
        }

        return dailyLogs
    }

    /**
     * A null list gives null. Null elements are dropped by mapNotNull, so the result can be
     * shorter than the input.
     */
    fun getDailyLogsFromCompleteData(dailyLogs: List<DailyLogWithCompleteData>?): List<DailyLog>? {
        return dailyLogs?.mapNotNull { dailyLogWithCompleteData ->
            getDailyLogFromCompleteData(dailyLogWithCompleteData)
        }
    }

    /**
     * The sort mutates the entry list held by the input object, so the caller's data is reordered
     * too. compareValues puts a null startTime before any value; start times 30, null, 10 come out
     * as null, 10, 30. Notes and values keep their stored order.
     */
    fun getDailyLogFromCompleteData(dailyLog: DailyLogWithCompleteData?) : DailyLog? {
        return dailyLog?.let {
            // Sort entries based on start time
            dailyLog.dailyLogEntries?.sortWith { entry,
                                                 nextEntry ->
                compareValues(entry.startTime, nextEntry.startTime)
            }
            DailyLog(
                dailyLog = dailyLog.dailyLog,
                dailyLogEntries = dailyLog.dailyLogEntries,
                dailyLogValues = dailyLog.dailyLogValues,
                dailyLogNotes = dailyLog.dailyLogNotes,
                editedEvents = dailyLog.dailyLogEditedEvents
            )
        }
    }

    /**
     * History counterpart of saveDailyLogToDatabase: the id returned by saveDailyLogHistroy links
     * the children, and edited events are saved as well. A null id ends the method before any
     * child is written.
     */
    fun saveDailyLogHistoryToDatabase(
        dailyLog: DailyLog,
        dailyLogDataManager: DailyLogDataManager
    ) {
        val dailyLogEntity = DailyLogHistoryEntity(dailyLog)
        val dailyLogId = dailyLogDataManager.saveDailyLogHistroy(dailyLogEntity) ?: return
        // Save the daily log entries
        dailyLog.dailyLogEntries?.run {
            val dailyLogEntriesEntity = getDbDailyLogEntryHistories(this, dailyLogId)
            dailyLogDataManager.saveDailyLogEntryHistory(dailyLogEntriesEntity)
        }
        // Save the daily log notes
        dailyLog.dailyLogNotes?.run {
            val dailyLogNotesEntity = getDailyLogNotesHistories(this, dailyLogId)
            dailyLogDataManager.saveDailyLogNoteHistory(dailyLogNotesEntity)
        }
        // Save the daily log values
        dailyLog.dailyLogValues?.run {
            val dailyLogValuesEntity = getDailyLogValuesHistories(this, dailyLogId)
            dailyLogDataManager.saveDailyLogValueHistory(dailyLogValuesEntity)
        }
        // Save the daily log edited entries
        dailyLog.editedEvents?.run {
            val dailyLogEditedEntriesEntity = getDailyLogEditedEntries(this,
                dailyLogId)
            dailyLogDataManager.saveDailyLogEditedEntry(dailyLogEditedEntriesEntity)
        }
    }

    /**
     * The version parameter receives the history id. Children are tied to the history row only:
     * dailyLogHistoryId is set, while dailyLogId and id are cleared.
     */
    fun getDbDailyLogEntryHistories(
        dailyLogEntryHistories: List<DailyLogEntry>,
        version: Long
    ): List<DailyLogEntryEntity> {
        val dbDailyLogEntries = mutableListOf<DailyLogEntryEntity>()
        dailyLogEntryHistories.forEach { dailyLogEntryHistory ->
            val dailyLogEntryEntity = DailyLogEntryEntity(dailyLogEntryHistory)
            dailyLogEntryEntity.dailyLogHistoryId = version
            dailyLogEntryEntity.dailyLogId = null
            dailyLogEntryEntity.id = null
            dbDailyLogEntries.add(dailyLogEntryEntity)
        }

        return dbDailyLogEntries
    }

    /**
     * Note counterpart of getDbDailyLogEntryHistories, with the same three field assignments.
     */
    fun getDailyLogNotesHistories(dailyLogNotes: List<DailyLogNote>, version: Long):
            List<DailyLogNoteEntity> {
        val dbDailyLogNotes = mutableListOf<DailyLogNoteEntity>()
        dailyLogNotes.forEach { dailyLogNote ->
            val dailyLogNoteEntity = DailyLogNoteEntity(dailyLogNote)
            dailyLogNoteEntity.dailyLogHistoryId = version
            dailyLogNoteEntity.dailyLogId = null
            dailyLogNoteEntity.id = null
            dbDailyLogNotes.add(dailyLogNoteEntity)
        }

        return dbDailyLogNotes
    }

    /**
     * Value counterpart of getDbDailyLogEntryHistories, with the same three field assignments.
     */
    fun getDailyLogValuesHistories(
        dailyLogValues: List<DailyLogValue>,
        version: Long
    ): List<DailyLogValueEntity> {
        val dbDailyLogValues = mutableListOf<DailyLogValueEntity>()
        dailyLogValues.forEach { dailyLogValue ->
            val dailyLogValueEntity = DailyLogValueEntity(dailyLogValue)
            dailyLogValueEntity.dailyLogHistoryId = version
            dailyLogValueEntity.dailyLogId = null
            dailyLogValueEntity.id = null
            dbDailyLogValues.add(dailyLogValueEntity)
        }
        return dbDailyLogValues
    }

    /**
     * Edited events follow the same rule: they attach to the history id, with dailyLogId and id
     * cleared.
     */
    fun getDailyLogEditedEntries(
        editedEvents: List<EditedEvents>,
        version: Long
    ): List<EditedEventsEntity> {
        val dbEditedEntries = mutableListOf<EditedEventsEntity>()
        editedEvents.forEach { editedEvent ->
            val editedEventsEntity = EditedEventsEntity(editedEvent)
            editedEventsEntity.dailyLogHistoryId = version
            editedEventsEntity.dailyLogId = null
            editedEventsEntity.id = null
            dbEditedEntries.add(editedEventsEntity)
        }

        return dbEditedEntries
    }

    /**
     * Returns every stored history the manager gives, with no filtering here.
     */
    fun getDailyLogHistoriesToSync(dailyLogDataManager: DailyLogDataManager):
            List<DailyLogHistory>? {
        val dailyLogHistories = dailyLogDataManager.getAllDailyLogHistories()
        return getHistoryLogsFromCompleteData(dailyLogHistories)
    }

    fun getHistoryLogsFromCompleteData(dailyLogHistories: List<DailyLogHistoryWithCompleteData>?):
            List<DailyLogHistory>? {
        return dailyLogHistories?.mapNotNull { dailyLogHistoryWithCompleteData ->
            getHistoryLogFromCompleteData(dailyLogHistoryWithCompleteData)
        }
    }

    /**
     * History entities name their child lists differently, and edited events come from
     * dailyLogEditedEntries. Unlike getDailyLogFromCompleteData, entries are not sorted.
     */
    fun getHistoryLogFromCompleteData(dailyLog: DailyLogHistoryWithCompleteData?) : DailyLogHistory? {
        return dailyLog?.let {
            DailyLogHistory(
                dailyLog = dailyLog.dailyLog,
                dailyLogEntries = dailyLog.dailyLogHistoryEntries,
                dailyLogValues = dailyLog.dailyLogHistoryValues,
                dailyLogNotes = dailyLog.dailyLogHistoryNotes,
                editedEvents = dailyLog.dailyLogEditedEntries
            )
        }
    }
    /**
     * Determines which value the event should contain.
     *
     * @param modifier
     * @param lastEntry
     * @param eventType
     * @param eventValue
     * @return the value type and value of the event, or `null` if there is none
     */
    fun getDailyLogValueEvent(
        modifier: DriverStatusModifier?,
        lastEntry: DailyLogEntryEntity?,
        eventType: DailyLogValueType,
        eventValue: String?
    ): Pair<DailyLogValueType, String>? {
        // ENGINE_ON passes eventValue through unchanged; a null eventValue gives a null result.
        // Any other eventType yields a CONDITIONS_CHANGE pair.
        return if (eventType == DailyLogValueType.ENGINE_ON) {
            eventValue?.let { eventType to it }
        } else {
            // True if any of the seven condition flags on the last entry is true. Null flags count
            // as false, and a missing last entry counts as no active condition.
            val someConditionActive = lastEntry?.run {
                (personalUse ?: false) || (yardMoves ?: false) ||
                        (oilFieldWaiting ?: false) || (adverseDrivingCondition ?: false) ||
                        (nonDotTripEnabled ?: false) || (aGExemption ?: false) ||
                        (isBigDayShortHaul ?: false)
            } ?: false
            // A null modifier means no event, so the method returns null. A modifier outside the
            // seven listed maps to STATE_NOT_CHANGED.
            val conditionState = modifier?.let {
                when (it) {
                    DriverStatusModifier.PersonalUse -> ConditionsChange.PERSONAL_USE
                    DriverStatusModifier.YardMoves -> ConditionsChange.YARD_MOVES
                    DriverStatusModifier.OilfieldWaiting -> ConditionsChange.OIL_FIELD_WAITING
                    DriverStatusModifier.AdverseDrivingCondition -> ConditionsChange.ADVERSE_DRIVING_CONDITION
                    DriverStatusModifier.NonDotTrip -> ConditionsChange.NON_DOT_TRIP
                    DriverStatusModifier.AgExemption -> ConditionsChange.AG_EXEMPTION
                    DriverStatusModifier.BigDayShortHaul -> ConditionsChange.BIG_DAY_SHORT_HAUL
                    else -> ConditionsChange.STATE_NOT_CHANGED
                }
            } ?: return null

            // An active condition on the last entry always produces INDICATION_CLEARED, whatever
            // the new modifier is. For example, a last entry with personalUse true and a YardMoves
            // modifier gives CONDITIONS_CHANGE with INDICATION_CLEARED's value. eventValue is not
            // used on this branch.
            val eventValueCondition = if (someConditionActive) {
                ConditionsChange.INDICATION_CLEARED
            } else {
                conditionState
            }
            DailyLogValueType.CONDITIONS_CHANGE to eventValueCondition.value
        }
    }

    /**
     * The first true flag wins, in the order shown, so personalUse and yardMoves both true give
     * PersonalUse. isBigDayShortHaul is not checked here, so BigDayShortHaul is never returned,
     * and null flags do not match.
     */
    fun getDriverStatusModifier(dailyLogEntry: DailyLogEntry): DriverStatusModifier? {
        return when {
            dailyLogEntry.personalUse == true -> DriverStatusModifier.PersonalUse
            dailyLogEntry.yardMoves == true -> DriverStatusModifier.YardMoves
            dailyLogEntry.adverseDrivingCondition == true -> DriverStatusModifier.AdverseDrivingCondition
            dailyLogEntry.oilFieldWaiting == true -> DriverStatusModifier.OilfieldWaiting
            dailyLogEntry.aGExemption == true -> DriverStatusModifier.AgExemption
            dailyLogEntry.nonDotTripEnabled == true -> DriverStatusModifier.NonDotTrip
            else -> null
        }
    }

    /**
     * Same flow as getIncompleteDailyLogsToPost, but the manager query is keyed by currentDay,
     * whose format is whatever that query expects.
     */
    fun getLocalRadiusDailyLogsForSignAndSync(
        dailyLogDataManager: DailyLogDataManager,
        currentDay: String
    ) : List<DailyLog>? {
        val dailyLogEntities = dailyLogDataManager.getLocalRadiusDailyLogsForSignAndSync(currentDay)
        val dailyLogs = getDailyLogsFromCompleteData(dailyLogEntities)
        // Update the distance field of each log
        dailyLogs?.forEach { dailyLog ->
            DistanceUtils.updateDistanceInDailyLog(dailyLog)
        }

        return dailyLogs
    }

    /**
     * Auto driving is valid only when yard moves, personal use and ag exemption are all unset or
     * false, and the entry is not an ELD-recorded, read-only driving record.
     */
    fun isAutoDrivingValid(dailyLogEntry: DailyLogEntry): Boolean {
        val yardMoves = dailyLogEntry.yardMoves ?: false
        val personalUse = dailyLogEntry.personalUse ?: false
        val agExemption = dailyLogEntry.aGExemption ?: false
        return !yardMoves && !personalUse && !agExemption &&
                !isLastEntryEldAndDriving(dailyLogEntry)
    }

    /**
     * Check if last entry was from ELD and driver was driving
     */
    private fun isLastEntryEldAndDriving(dailyLogEntry: DailyLogEntry): Boolean {
        // All three conditions must hold: an entry with a null fromEld or readOnly counts as not
        // from the ELD.
        val fromEld = dailyLogEntry.fromEld ?: false
        val readOnly = dailyLogEntry.readOnly ?: false
        val driverState = dailyLogEntry.driverState

        return fromEld && readOnly && (driverState == DriverStatus.Driving.value)
    }

    /**
     * True only when the entry's driverState equals DriverStatus.Driving.value; no other state
     * qualifies.
     */
    fun isAutoOnDutyValid(dailyLogEntry: DailyLogEntry): Boolean {
        return dailyLogEntry.driverState == DriverStatus.Driving.value
    }
}
