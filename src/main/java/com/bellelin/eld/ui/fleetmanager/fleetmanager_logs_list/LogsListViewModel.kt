/*
 * Passes the logs list work through to LogsListRepository. getLogsList asks for one page with a
 * filter and a date range, and its results arrive through the repository's observeLogsList
 * LiveData, which this class returns as is.
 */
package com.bellelin.eld.ui.fleetmanager.fleetmanager_logs_list

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.models.LogsListResponse
import com.bellelin.eldcore.repositories.LogsListRepository
import com.bellelin.eldcore.repositories.Resource

class LogsListViewModel(private val repository: LogsListRepository) :
    ViewModel() {

    fun observeLogsList(): MutableLiveData<Resource<List<LogsListResponse>>> =
        repository.observeLogsList

    fun getLogsList(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        pageCount: Int,
        selectedFilter: String,
        startDate: String,
        endDate: String
    ) {
        repository.getLogsList(context, lifecycleOwner, pageCount, selectedFilter, startDate, endDate)
    }

    /**
     * The repository's file name, possibly null, is handed straight to the caller's callback.
     */
    suspend fun downLoadPdf(context: Context, link: String, fileName: (String?) -> Unit) {
         repository.downLoadPdf(context, link) { fileName(it) }
    }
}
