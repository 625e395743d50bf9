/*
 * Fetches signed documents for a history list and publishes them on observerHistoryLogList. The
 * cycle rule in settings decides how many documents DocumentManager is asked for.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.dailylog.DocumentManager
import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.models.settings.CycleRule

class LogHistoryListRepository(
    private val settingsManager: SettingsManager,
    private val documentManager: DocumentManager
) {

    val observerHistoryLogList = MutableLiveData<List<Document>>()

    fun getHistoryLogList() {
        val logCount = settingsManager.settings?.cycleRule?.let { CycleRule.getSignedLogsCount(it) }

        // With no settings or no cycle rule, no request is made and observers get no new value.
        logCount?.let {
            documentManager.getAllDocuments(logCount) {
                observerHistoryLogList.postValue(it)
            }
        }
    }
}
