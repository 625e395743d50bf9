/*
 * Exposes driver inspection (DVIR) data to the UI through MutableLiveData fields that observers
 * watch. Local work (syncing, sending, PDF download, document lookup, merging server inspections
 * with local ones) is handed to DriverInspectionManager inside a coroutine on Dispatchers.IO, and
 * each callback result is posted to its matching field. Server reads go through
 * callApiForApiResult and are observed with a LifecycleOwner: a success posts the data and any
 * other result posts null. Callers start a request and then read the outcome from the field, not
 * from a return value.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.database.entities.LatestInspectionEntity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.DriverInspectionManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.inspection.responsemodels.CustomInspectionResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionAdvancedSectionsResponse
import com.bellelin.eldcore.models.inspection.responsemodels.LatestInspectionsData
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InspectionDVIRRepository(
    private val apiInterface: ApiInterface,
    private val driverInspectionManager: DriverInspectionManager
) : BaseRepository() {


    /**
     * Holds the DriverStatus built from the driverState of today's last daily log entry, or from
     * null when the callback gives no entry.
     */
    val currentDriverStateObserver = MutableLiveData<DriverStatus>()
    val advanceSectionsObserver = MutableLiveData<InspectionAdvancedSectionsResponse?>()
    val customAdvancedPagesObserver = MutableLiveData<CustomInspectionResponse?>()

    /**
     * Receives the Boolean reported by syncAllInspections, and sendInspection receives the one
     * reported for a single send.
     */
    val synStatus = MutableLiveData<Boolean>()
    val sendInspection = MutableLiveData<Boolean>()


    val latestInspectionsFromServer = MutableLiveData<List<LatestInspectionsData>?>()
    val inspectionList = MutableLiveData<List<LatestInspectionEntity>>()
    /**
     * Shared by getDocument and getExistingDocumentName, so an observer sees whichever call posts
     * last and cannot tell which call produced the value.
     */
    val documentName = MutableLiveData<String?>()


    fun getCurrentDriverState() {
        ELDManager.getLastDailyLogEntryForToday {
            currentDriverStateObserver.postValue(DriverStatus.get(it?.driverState))
        }
    }

    fun syncAllInspections(context: Context) {
        // postValue is used because it may be called from any thread, including the IO coroutine
        // or a callback the manager runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionManager.syncAllInspections(context) {
                synStatus.postValue(it)
            }
        }
    }

    fun getDocument(context: Context, inspectionDbId: Long, link: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionManager.downLoadPdf(context, inspectionDbId, link) {
                documentName.postValue(it)
            }
        }
    }

    /**
     * reSync defaults to false and is passed to the manager unchanged.
     */
    fun sendInspection(context: Context, inspectionId: Long, reSync: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionManager.sendInspectionByInspectionId(
                context,
                inspectionId,
                reSync
            ) {
                sendInspection.postValue(it)
            }
        }
    }

    /**
     * inspectionsFromServer may be null; it is forwarded as given, and the manager's resulting
     * entity list is posted to inspectionList.
     */
    fun getInspectionLists(
        context: Context,
        inspectionsFromServer: List<LatestInspectionsData>?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionManager.getLatestInspections(context, inspectionsFromServer) {
                inspectionList.postValue(it)
            }


        }

    }


    fun getAdvancedDVIRSections(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult { NetworkRequest.getAdvancedDVIRSections(apiInterface) }.observe(
            lifecycleOwner,
            {
                // Posting null on failure replaces any earlier successful value, so observers
                // never keep showing stale sections after a failed request.
                if (it.isSuccess()) {
                    advanceSectionsObserver.postValue(it.data)
                } else {
                    advanceSectionsObserver.postValue(null)
                }
            })
    }

    fun getLatestInspectionsFromServer(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult { NetworkRequest.getLatestInspections(apiInterface) }.observe(
            lifecycleOwner,
            {
                if (it.isSuccess()) {
                    latestInspectionsFromServer.postValue(it.data)
                } else {
                    latestInspectionsFromServer.postValue(null)
                }
            })
    }


    fun getExistingDocumentName(inspectionDbId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionManager.getDocumentName(inspectionDbId) {
                documentName.postValue(it)
            }
        }

    }


    /**
     * Unlike getInspectionLists, the callback here is empty, so inspectionList is not updated and
     * the caller gets no result.
     */
    fun updateLatestInspectionsFromServerToDb(appContext: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val latestInspectionServer = NetworkRequest.getLatestInspections(apiInterface)
            if (latestInspectionServer is ApiResult.Success<List<LatestInspectionsData>?>) {
                // Only a success with a non-null, non-empty list reaches the manager; errors and
                // empty lists are dropped without a result or a post.
                if (latestInspectionServer.data != null && latestInspectionServer.data.isNotEmpty()) {
                    driverInspectionManager.getLatestInspections(
                        appContext,
                        latestInspectionServer.data
                    ) {}
                }
            }
        }
    }

    /**
     * vehicleId is passed straight into the request; as with the other server reads, any
     * non-success result posts null to customAdvancedPagesObserver.
     */
    fun getCustomAdvancedInspectionPages(lifecycleOwner: LifecycleOwner, vehicleId: String) {
        callApiForApiResult { NetworkRequest.getCustomAdvancedDvir(apiInterface, vehicleId) }.observe(
            lifecycleOwner,
            {
                if (it.isSuccess()) {
                    customAdvancedPagesObserver.postValue(it.data)
                } else {
                    customAdvancedPagesObserver.postValue(null)
                }
            })
    }
}
