package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogHistory
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogPostResponse
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coordinates daily log edits between local storage and the server; each call starts its own IO
 * coroutine and returns at once.
 */
class DailyLogManager(
    private val dailyLogDataManager: DailyLogDataManager,
    private val dailyLogApiManager: DailyLogApiManager,
) {
    fun updateVehicleDetailInCurrentDailyLog(updatedVehicle: Vehicle?, syncLogs: Boolean) {
        updatedVehicle ?: return
        // The user info is updated right away, before the coroutine runs, so it reflects the new
        // vehicle even when there is no log for today.
        userInfo.trailerName = updatedVehicle.vehicleTrailerNames
        userInfo.trailerNames = updatedVehicle.trailerNames
        userInfo.vehicleId = updatedVehicle.id
        userInfo.vehicleName = updatedVehicle.name

        CoroutineScope(Dispatchers.IO).launch {
            val currentDailyLog = getDailyLogForToday(userInfo.driverId)

            // Proceed only if there is a log for today to update.
            val dailyLogsToUpdate = currentDailyLog?.dailyLog ?: return@launch

            dailyLogsToUpdate.deviceType = updatedVehicle.deviceType
            dailyLogsToUpdate.vehicleId = updatedVehicle.id
            dailyLogsToUpdate.vehicleName = updatedVehicle.name
            dailyLogsToUpdate.vehicleIds = UpdateVehicleUtils.getUpdatedCommaSeparatedField(updatedVehicle.id?.toString(), dailyLogsToUpdate.vehicleIds)
            dailyLogsToUpdate.vehiclesList = UpdateVehicleUtils.getUpdatedCommaSeparatedField(updatedVehicle.name, dailyLogsToUpdate.vehiclesList)
            dailyLogsToUpdate.trailerIds = UpdateVehicleUtils.getUpdatedTrailerIds(updatedVehicle, dailyLogsToUpdate.trailerIds)
            dailyLogsToUpdate.trailerName = UpdateVehicleUtils.getUpdatedTrailerNames(updatedVehicle, dailyLogsToUpdate.trailerName, true)
            dailyLogsToUpdate.trailerNames = UpdateVehicleUtils.getUpdatedTrailerNames(updatedVehicle, dailyLogsToUpdate.trailerNames, false)
            // Marks the log as changed so it will be picked up when logs are synced.
            dailyLogsToUpdate.changed = true

            // The log is saved before the sync so the sync includes this vehicle change.
            saveDailyLog(dailyLogsToUpdate)

            // Sync logs if needed
            if (syncLogs) {
                syncIncompleteLogsToServer()
            }
        }
    }

    private fun className(): String = DailyLogManager::class.java.simpleName

    private lateinit var userInfo: UserInfo
    private var isInitialized: Boolean = false
    private var isLogsInitialized: Boolean = false

    /**
     * The callback runs on the main thread with the id returned by the local save.
     */
    fun saveDailyLogEdit(dailyLog: DailyLog, dailyLogId: (id: Long?) -> Unit) {
        LogUtil.d(className(), "saveDailyLogEdit")
        var savedDailyLogId: Long? = 0L
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLogEntity = DailyLogEntity.fromDailyLog(dailyLog, changed = true, pullFullLog = false)
            savedDailyLogId = dailyLogDataManager.saveDailyLog(dailyLogEntity)
            withContext(Dispatchers.Main) {
                dailyLogId(savedDailyLogId)
            }
        }
    }

    /**
     * The callback runs on the main thread with the id returned by the local save.
     */
    fun saveDailyLogEntryEdit(dailyLogEntry: DailyLogEntry, dailyLogEntryId: (id: Long?) -> Unit) {
        LogUtil.d(className(), "saveDailyLogEntryEdit")
        var savedDailyLogEntryId: Long? = 0L
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLogEntryEntity = DailyLogEntryEntity.fromDailyLogEntry(dailyLogEntry, changed = true)
            savedDailyLogEntryId = dailyLogDataManager.saveDailyLogEntry(dailyLogEntryEntity)
            withContext(Dispatchers.Main) {
                dailyLogEntryId(savedDailyLogEntryId)
            }
        }
    }

    fun syncLogHistory(result: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val listOfLogs: List<DailyLogHistory> =
                DailyLogUtils.getDailyLogHistoriesToSync(dailyLogDataManager) ?: return@launch
            // A null or empty history list returns without calling result.
            if (listOfLogs.isEmpty()) {
                LogUtil.d(className(), "No log histories to be synced.")
                return@launch
            }
            val response: DailyLogPostResponse = dailyLogApiManager.syncHistoryToServer(listOfLogs)
            // Local history is deleted only after the server confirms the sync; otherwise it is
            // kept and sent again next time.
            if (response.synced) {
                dailyLogDataManager.deleteAllDailyLogHistory()
            }
            // This callback runs on the IO thread, not the main thread.
            result(response.synced)
        }
    }

    fun sendLogsToFmcsa(
        email: EmailWithLogAndPosition,
        error: (error: String) -> Unit,
        success: () -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLogApiInstance = dailyLogApiManager
            dailyLogApiInstance.sendLogsToFmcsa(email, error, success)
        }
    }

    fun getLastDailyLogEntryForToday(result: (DailyLogEntry?) -> Unit) {
        // When the manager or its logs are not initialized, result gets null straight away on the
        // calling thread.
        if (isInitialized && isLogsInitialized) {
            CoroutineScope(Dispatchers.IO).launch {
                val dailyLog = DailyLogUtils.getDailyLogFromCompleteData(getDailyLogForToday(userInfo.driverId))
                    ?: return@launch
                if (dailyLog.dailyLogEntries.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        result(null)
                    }
                } else {
                    dailyLog.dailyLogEntries?.sortedWith(DailyLogEntryComparator())
                    withContext(Dispatchers.Main) {
                        result(dailyLog.dailyLogEntries?.lastOrNull())
                    }
                }
            }
        } else {
            result(null)
        }
    }
}
