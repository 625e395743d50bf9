/*
 * Loads work-order lists for several categories, caches them through the work-order manager's
 * database, and publishes each result on its own LiveData wrapped in a Resource. A fetch either
 * calls the API through callApiForApiResult and observes the returned LiveData with the caller's
 * LifecycleOwner, or, when offline, reads the cached rows directly. On success, the category's
 * stored rows are deleted before the fresh list is saved and then re-read from the database. On
 * error, the cached rows are emitted as a success. Database work runs in new IO coroutines, which
 * is why every emission uses postValue.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.managers.WorkOrderManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.utils.ConnectionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Repository whose public LiveData fields are the outputs; the get functions only trigger loads
 * and return nothing.
 */
class WorkOrderRepository(private val apiInterface: ApiInterface, private val workOrderManager: WorkOrderManager): BaseRepository() {

    /**
     * Each category has its own stream, so loads of different categories do not overwrite one
     * another's state.
     */
    val observeNewWorkOrders: MutableLiveData<Resource<List<WorkOrderResponse>>> = MutableLiveData()
    val observeScheduledWorkOrders: MutableLiveData<Resource<List<WorkOrderResponse>>> = MutableLiveData()
    val observeWorkOrderHistory: MutableLiveData<Resource<List<WorkOrderResponse>>> = MutableLiveData()
    val observeWorkOrderAwaitingReview: MutableLiveData<Resource<List<WorkOrderResponse>>> = MutableLiveData()
    /**
     * Holds only a yes/no answer derived from the awaiting-review endpoint and never carries the
     * list itself.
     */
    val observeAreWorkOrdersAwaitingReview: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /**
     * The caller must observe observeNewWorkOrders beforehand or afterwards; the LifecycleOwner
     * only scopes the internal observer on the API result.
     */
    fun getNewWorkOrders(context: Context, lifecycleOwner: LifecycleOwner) {
        // Loading is posted before the connectivity check, so observers see it on the offline path
        // too.
        observeNewWorkOrders.postValue(Resource.loading())
        if (ConnectionUtils.isNetworkAvailable(context)) {
            callApiForApiResult { NetworkRequest.getNewWorkOrders(apiInterface) }
                .observe(lifecycleOwner) {
                    // LiveData observers run on the main thread, so the database calls below are
                    // moved to an IO coroutine.
                    CoroutineScope(Dispatchers.IO).launch {
                        // LOADING and any other status fall through to the empty else branch and
                        // post nothing.
                        when (it.status) {
                            Status.SUCCESS -> {
                                // Deletion happens before the empty check, so an empty server list
                                // also clears the cache; a response of [] leaves no new work
                                // orders stored and emits an empty list.
                                workOrderManager.deleteAllNewWorkOrders()
                                if (!it.data.isNullOrEmpty()) {
                                    // All categories are saved through the same call, and the
                                    // emitted list is whatever getNewWorkOrdersFromDB selects, not
                                    // the raw response.
                                    workOrderManager.saveAllWorkOrders(it.data)
                                    observeNewWorkOrders.postValue(Resource.success(workOrderManager.getNewWorkOrdersFromDB()))
                                } else {
                                    observeNewWorkOrders.postValue(Resource.success(listOf()))
                                }
                            }
                            Status.ERROR -> {
                                // A failed request is reported as a success carrying the cached
                                // rows, so observers never receive an error status from this
                                // method.
                                observeNewWorkOrders.postValue(Resource.success(workOrderManager.getNewWorkOrdersFromDB()))
                            }
                            else -> {

                            }
                        }
                    }
                }
        } else {
            // Offline, no request is made and the cached list is emitted as a success.
            CoroutineScope(Dispatchers.IO).launch {
                observeNewWorkOrders.postValue(Resource.success(workOrderManager.getNewWorkOrdersFromDB()))
            }
        }
    }

    /**
     * Same flow as getNewWorkOrders, but clears and reads the scheduled category.
     */
    fun getScheduledWorkOrders(context: Context, lifecycleOwner: LifecycleOwner) {
        observeScheduledWorkOrders.postValue(Resource.loading())
        if (ConnectionUtils.isNetworkAvailable(context)) {
            callApiForApiResult { NetworkRequest.getScheduledWorkOrders(apiInterface) }
                .observe(lifecycleOwner) {
                    CoroutineScope(Dispatchers.IO).launch {
                        when (it.status) {
                            Status.SUCCESS -> {
                                // Only scheduled rows are cleared, so rows saved by the other
                                // loads stay in the cache.
                                workOrderManager.deleteAllScheduledWorkOrders()
                                if (!it.data.isNullOrEmpty()) {
                                    workOrderManager.saveAllWorkOrders(it.data)
                                    observeScheduledWorkOrders.postValue(Resource.success(workOrderManager.getScheduledWorkOrdersFromDB()))
                                } else {
                                    observeScheduledWorkOrders.postValue(Resource.success(listOf()))
                                }
                            }
                            Status.ERROR -> {
                                observeScheduledWorkOrders.postValue(Resource.success(workOrderManager.getScheduledWorkOrdersFromDB()))
                            }
                            else -> {

                            }
                        }
                    }
                }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                observeScheduledWorkOrders.postValue(Resource.success(workOrderManager.getScheduledWorkOrdersFromDB()))
            }
        }
    }

    /**
     * Same flow again, using the past-work-order delete and the history query.
     */
    fun getWorkOrderHistory(context: Context, lifecycleOwner: LifecycleOwner) {
        observeWorkOrderHistory.postValue(Resource.loading())
        if (ConnectionUtils.isNetworkAvailable(context)) {
            callApiForApiResult { NetworkRequest.getWorkOrderHistory(apiInterface) }
                .observe(lifecycleOwner) {
                    CoroutineScope(Dispatchers.IO).launch {
                        when (it.status) {
                            Status.SUCCESS -> {
                                workOrderManager.deleteAllPastWorkOrders()
                                if (!it.data.isNullOrEmpty()) {
                                    workOrderManager.saveAllWorkOrders(it.data)
                                    observeWorkOrderHistory.postValue(Resource.success(workOrderManager.getWorkOrderHistoryFromDB()))
                                } else {
                                    observeWorkOrderHistory.postValue(Resource.success(listOf()))
                                }
                            }
                            Status.ERROR -> {
                                observeWorkOrderHistory.postValue(Resource.success(workOrderManager.getWorkOrderHistoryFromDB()))
                            }
                            else -> {

                            }
                        }
                    }
                }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                observeWorkOrderHistory.postValue(Resource.success(workOrderManager.getWorkOrderHistoryFromDB()))
            }
        }
    }

    /**
     * Unlike the three loads above, this skips the connectivity check and always attempts the
     * request, relying on the ERROR branch to fall back to the cache.
     */
    fun getWorkOrdersAwaitingApproval(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult {
            // Loading is posted from inside the request block, so it appears only when that block
            // runs.
            observeWorkOrderAwaitingReview.postValue(Resource.loading())
            NetworkRequest.getWorkOrdersAwaitingReview(apiInterface)
        }
            .observe(lifecycleOwner) {
                CoroutineScope(Dispatchers.IO).launch {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // As with the other categories, an empty successful response leaves no
                            // awaiting-review rows cached.
                            workOrderManager.deleteAllWorkOrdersAwaitingReview()
                            if (!it.data.isNullOrEmpty()) {
                                workOrderManager.saveAllWorkOrders(it.data)
                                observeWorkOrderAwaitingReview.postValue(Resource.success(workOrderManager.getWorkOrderAwaitingReview()))
                            } else {
                                observeWorkOrderAwaitingReview.postValue(Resource.success(listOf()))
                            }
                        }
                        Status.ERROR -> {
                            observeWorkOrderAwaitingReview.postValue(Resource.success(workOrderManager.getWorkOrderAwaitingReview()))
                        }
                        else -> {

                        }
                    }
                }
            }
    }

    /**
     * Calls the same endpoint as getWorkOrdersAwaitingApproval but neither reads nor writes the
     * database.
     */
    fun areWorkOrdersAwaitingReview(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult {
            observeAreWorkOrdersAwaitingReview.postValue(Resource.loading())
            NetworkRequest.getWorkOrdersAwaitingReview(apiInterface)
        }
            .observe(lifecycleOwner) {
                CoroutineScope(Dispatchers.IO).launch {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // A success carrying one or more orders posts true, while a null or
                            // empty list posts false.
                            if (!it.data.isNullOrEmpty())
                                observeAreWorkOrdersAwaitingReview.postValue(Resource.success(true))
                            else
                                observeAreWorkOrdersAwaitingReview.postValue(Resource.success(false))
                        }
                        Status.ERROR -> {
                            // On error this reports false rather than checking cached
                            // awaiting-review rows.
                            observeAreWorkOrdersAwaitingReview.postValue(Resource.success(false))
                        }
                        else -> {

                        }
                    }
                }
            }
    }

}
