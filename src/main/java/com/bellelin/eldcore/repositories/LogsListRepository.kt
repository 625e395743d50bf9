/*
 * Runs a paged, filtered logs query through the base repository's API helper and republishes the
 * outcome on observeLogsList as a Resource. Loading is posted first, then one success value. A
 * separate suspend method downloads a PDF through DocumentApiManager and passes the result to a
 * callback.
 */
package com.bellelin.eldcore.repositories

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.models.LogsListResponse
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogsListRepository(
    private val apiInterface: ApiInterface,
    private val documentApiManager: DocumentApiManager,
) : BaseRepository() {
    val observeLogsList = MutableLiveData<Resource<List<LogsListResponse>>>()

    fun getLogsList(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        page: Int,
        searchString: String,
        startDate: String,
        endDate: String
    ) {
        // Loading is posted before the request starts, so observers can show progress while it
        // runs.
        observeLogsList.postValue(Resource.loading())
        // Each call adds a new observer on lifecycleOwner, which is removed only when that owner
        // is destroyed.
        callApiForApiResult {
            NetworkRequest.getLogs(apiInterface, page, searchString, startDate, endDate)
        }.observe(lifecycleOwner) {
            CoroutineScope(Dispatchers.IO).launch {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Null data is turned into an empty list, so success always carries a
                        // non-null list.
                        if (!it.data.isNullOrEmpty()) {
                            observeLogsList.postValue(Resource.success(it.data))
                        } else {
                            observeLogsList.postValue(Resource.success(emptyList()))
                        }
                    }
                    // An error is also posted as success with an empty list, which looks the same
                    // to observers as a query with no logs.
                    Status.ERROR -> {
                        observeLogsList.postValue(Resource.success(emptyList()))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Suspends until the download returns, then passes its result, which may be null, to the
     * fileName callback.
     */
    suspend fun downLoadPdf(context: Context, link : String, fileName : (String?) -> Unit ) {
        val result = documentApiManager.downloadPdf(context, link)
        fileName(result)
    }

}
