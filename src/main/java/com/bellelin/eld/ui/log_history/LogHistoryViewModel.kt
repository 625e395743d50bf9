/*
 * Passes calls through to LogHistoryListRepository. getHistoryLogList starts a load, and the
 * results arrive in the repository's LiveData, which observeHistoryLogList exposes.
 */
package com.bellelin.eld.ui.log_history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document
import com.bellelin.eldcore.repositories.LogHistoryListRepository

class LogHistoryViewModel(private val repository: LogHistoryListRepository) : ViewModel() {

    fun getHistoryLogList() {
        repository.getHistoryLogList()
    }

    fun observeHistoryLogList(): MutableLiveData<List<Document>> {
        return repository.observerHistoryLogList
    }
}
