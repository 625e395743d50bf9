/*
 * Wraps ELDManager's daily-log calls for editing one log. getLogDetails posts the fetched log to
 * observeLogDetails, and saveLogDetails passes an edit straight through.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.managers.VehicleManager

class LogEditRepository(private val vehicleManager: VehicleManager) {

    val observeLogDetails = MutableLiveData<DailyLog>()
    fun getLogDetails(logId: Long) {
        ELDManager.getDailyLog(logId) {
            // postValue hands the log to the main thread, so observers get it even when this
            // callback runs in the background.
            observeLogDetails.postValue(it)
        }
    }

    /**
     * The id produced by the save reaches the caller only through the dailyLogId callback.
     */
    fun saveLogDetails(dailyLog: DailyLog, dailyLogId : (Long) -> Unit) {
        ELDManager.saveDailyLogEdit(dailyLog,dailyLogId)
    }

    fun isInNonVehicleMode() = vehicleManager.isInNonVehicleMode()
}
