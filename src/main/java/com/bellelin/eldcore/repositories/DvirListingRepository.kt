/*
 * Fetches driver inspection reports (DVIRs), opens their documents, sends inspections and counts
 * work orders awaiting review, publishing each result through the LiveData fields for observers.
 * For the inspection list, server rows are saved through DriverInspectionManager and the list is
 * then re-read from the local database, so the screen always shows database contents. When offline
 * or on an API error, the list comes straight from that database. Database and file work runs in
 * new IO coroutines, so results are sent with postValue and arrive asynchronously on the main
 * thread.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bellelin.eldcore.database.entities.LatestInspectionEntity
import com.bellelin.eldcore.managers.DriverInspectionManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.WorkOrderAwaitingReviewCountResponse
import com.bellelin.eldcore.utils.ConnectionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DvirListingRepository(
    private val apiInterface: ApiInterface,
    private val driverInspectionManager: DriverInspectionManager
) :
    BaseRepository() {

    /**
     * Set only when the count request succeeds with a non-null count; failures post nothing here.
     */
    val observeWorkOrderAwaitingReviewCount = MutableLiveData<Resource<Int>>()
    val observeInspectionDataWithStatus = MutableLiveData<Resource<List<LatestInspectionEntity>>>()
    /**
     * Shared by getExistingDocumentName and getDocument, so an observer cannot tell which call
     * produced a given entity.
     */
    val observeOpenDocument = MutableLiveData<LatestInspectionEntity>()
    /**
     * Posts the Boolean that sendInspectionByInspectionId hands back; this field shares its name
     * with the sendInspection method.
     */
    val sendInspection = MutableLiveData<Boolean>()

    fun getInspectionDataWithStatus(context: Context, lifecycleOwner: LifecycleOwner) {
        // Loading is posted before the network check, so the offline path also goes from loading
        // to success.
        observeInspectionDataWithStatus.postValue(Resource.loading())
        val inspectionList = arrayListOf<LatestInspectionEntity>()
        if (ConnectionUtils.isNetworkAvailable(context))
            // The API result is observed with the given LifecycleOwner, so responses arrive only
            // while that owner is active.
            callApiForApiResult {
                NetworkRequest.getInspectionDataByStatus(apiInterface)
            }.observe(lifecycleOwner){ response ->
                CoroutineScope(Dispatchers.IO).launch {
                    when (response.status) {
                        Status.SUCCESS -> {
                            response.data?.satisfactoryDvir?.let {
                                inspectionList.addAll(it.map {
                                    // Both id and inspectionId get the server id. Rows from
                                    // the server response are marked sent.
                                    LatestInspectionEntity(
                                        it.id?.toLong(),
                                        inspectionId = it.id?.toLong(),
                                        date = it.date,
                                        time = it.time,
                                        link = it.link,
                                        isSynced = true,
                                        inspectionType = it.type?.name,
                                        prePost = it.prePost,
                                        isSatisfactory = true,
                                    )
                                })
                            }
                            // Unsatisfactory reports are mapped the same way but marked
                            // isSatisfactory = false, so the list holds satisfactory rows first,
                            // then unsatisfactory ones.
                            response.data?.unsatisfactoryDvir?.let {
                                inspectionList.addAll(it.map {
                                    LatestInspectionEntity(
                                        it.id?.toLong(),
                                        inspectionId = it.id?.toLong(),
                                        date = it.date,
                                        time = it.time,
                                        link = it.link,
                                        isSynced = true,
                                        inspectionType = it.type?.name,
                                        prePost = it.prePost,
                                        isSatisfactory = false,
                                    )
                                })
                            }
                            // The list is saved first and read back only in the save callback, so
                            // the posted list includes the new rows and any rows kept locally.
                            driverInspectionManager.saveInspectionsToDb(context,inspectionList) { _->
                                driverInspectionManager.getLatestInspectionsFromDb {
                                    // The database order is reversed before posting: rows read as
                                    // [A, B, C] are posted as [C, B, A].
                                    observeInspectionDataWithStatus.postValue(Resource.success(it.reversed()))
                                }
                            }
                        }

                        // On an API error the stored rows are still posted as success, so the
                        // screen shows cached data rather than an error.
                        Status.ERROR -> {
                            driverInspectionManager.getLatestInspectionsFromDb {
                                observeInspectionDataWithStatus.postValue(Resource.success(it.reversed()))
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        else
            CoroutineScope(Dispatchers.IO).launch {
                driverInspectionManager.getLatestInspectionsFromDb {
                    observeInspectionDataWithStatus.postValue(Resource.success(it.reversed()))
                }
            }
    }

    /**
     * With a null id nothing is looked up and nothing is posted. Otherwise the stored name is
     * written onto the entity passed in, and that same object is posted.
     */
    fun getExistingDocumentName(dvirEntity: LatestInspectionEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            dvirEntity.id?.let {
                driverInspectionManager.getDocumentName(it) {
                    dvirEntity.documentName = it
                    observeOpenDocument.postValue(dvirEntity)
                }
            }
        }
    }

    /**
     * Runs without a callback or LiveData, so callers are not told when the update finishes.
     */
    fun updateDocumentName(inspectionDbId: Long,documentName: String){
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionManager.updateDocumentName(inspectionDbId,documentName)
        }
    }
    /**
     * Downloads the PDF from the entity's link. The name returned by the callback is set on the
     * passed entity before it is posted, as in getExistingDocumentName.
     */
    fun getDocument(context: Context, dvirEntity: LatestInspectionEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            dvirEntity.id?.let {
                driverInspectionManager.downLoadPdf(context,it,dvirEntity.link) {
                    dvirEntity.documentName = it
                    observeOpenDocument.postValue(dvirEntity)
                }
            }
        }
    }

    /**
     * resync defaults to false and is passed through to the manager unchanged.
     */
    fun sendInspection(context: Context, inspectionId: Long, resync: Boolean=false) {
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionManager.sendInspectionByInspectionId(context, inspectionId, resync) {
                sendInspection.postValue(it)
            }
        }
    }

    /**
     * Unlike the inspection list, there is no connectivity check here, and no loading state is
     * posted.
     */
    fun getWorkOrdersAwaitingReviewCount(lifecycleOwner: LifecycleOwner){
        callApiForApiResult {
            NetworkRequest.getWorkOrdersAwaitingReviewCount(apiInterface)
        }.observe(lifecycleOwner, Observer { resource ->
            when (resource.status) {
                // Only success is handled. A null response body or a null count posts nothing, and
                // any message and code are kept in the posted Resource.
                Status.SUCCESS -> {
                    (resource.data as WorkOrderAwaitingReviewCountResponse?)?.let {
                        (it.count)?.let {
                            observeWorkOrderAwaitingReviewCount.postValue(
                                Resource.success(
                                    it,
                                    resource.message,
                                    resource.code,
                                )
                            )
                        }
                    }
                }
                else -> {
                }
            }
        })
    }
}
