/*
 * Loads the daily logs for a list screen and posts them to observeDailLog. The number of logs
 * requested comes from the cycle rule in settings.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.models.settings.CycleRule

class LogListRepository(private val settingsManager: SettingsManager) {
    val observeDailLog = MutableLiveData<List<DailyLog>>()

    fun getDailyLog() {
        val logCount = settingsManager.settings?.cycleRule?.let { CycleRule.getSignedLogsCount(it) }

        // A null count means no settings or no cycle rule, so no call is made and the list is not
        // updated.
        logCount?.let {
            ELDManager.getDailyLogsForListing(it) {
                observeDailLog.postValue(it)
            }
        }


    }

}
