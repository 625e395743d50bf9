/*
 * Exposes roadside-inspection actions: a bulk log download whose progress is published on a
 * LiveData, and two pass-throughs that send logs through ELDManager. bulkDownload posts a loading
 * state, then observes the API result with the caller's lifecycle owner and re-posts each result
 * to observeBulkDownload. The FMCSA and email senders add no logic and report back only through
 * their callbacks.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.BulkDownloadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoadSideInspectionRepository constructor(private val apiInterface: ApiInterface) : BaseRepository() {

    /**
     * The payload type is Void, so observers read only the status and message of each Resource.
     */
    val observeBulkDownload = MutableLiveData<Resource<Void>>()
    fun bulkDownload(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        startDate: String,
        endDate: String
    ) {
        // Loading is posted before the request starts, so observers show progress before any
        // result arrives.
        observeBulkDownload.postValue(Resource.Companion.loading())
        callApiForApiResult {
            NetworkRequest.bulkDownload(
                apiInterface,
                BulkDownloadRequest(endDate, startDate)
            )
        }.observe(
            lifecycleOwner
        ) { resource ->
            CoroutineScope(Dispatchers.IO).launch {
                when (resource.status) {
                    Status.SUCCESS -> {}

                    Status.ERROR -> {}

                    else -> {}
                }
            }
            // Each emitted resource, success or error, is re-posted unchanged; because postValue
            // dispatches to the main thread, an observer may see only the latest of several quick
            // posts.
            observeBulkDownload.postValue(resource)
        }
    }

    fun sendLogsToFmcsa(
        emailWithLogAndPosition: EmailWithLogAndPosition,
        error: (String) -> Unit,
        success: () -> Unit
    ) {
        ELDManager.sendLogsToFmcsa(emailWithLogAndPosition, error = error, success = success)
    }

    fun sendLogsViaEmail(
        emailAddress: String, notation: String, response: (Boolean, String) -> Unit
    ) {
        ELDManager.sendLogsViaEmail(emailAddress, notation, response = response)
    }
}
