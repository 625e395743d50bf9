/*
 * Loads unidentified driving logs from the local ELD store and from the server, and publishes them
 * through three LiveData streams for a UI to observe. Local reads run in IO coroutines and post
 * whole lists. The server fetch posts a loading state first, then a success resource once the API
 * result arrives, and turns errors into an empty list. Edits to one log entry go back through
 * ELDManager, and the callback's result is posted to its own stream. Callers read results only
 * through the getters' LiveData, never as return values.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.preferences.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UdLogListRepository(private val apiInterface: ApiInterface) : BaseRepository() {
    /**
     * Shared by both local loaders, so whichever loader ran last decides what observers see.
     */
    private val observeUdLogsForListing = MutableLiveData<List<UnIdentifiedLog>>()
    /**
     * Carries the loading-then-success sequence of the server fetch.
     */
    private val observeLogsListFromServer = MutableLiveData<Resource<List<UnIdentifiedLog>>>()
    /**
     * Receives whatever Int ELDManager passes back after an entry update.
     */
    private val observeUdLogEntryEntityUpdated = MutableLiveData<Int>()

    fun getObserveUdLogsForListing(): MutableLiveData<List<UnIdentifiedLog>> =
        observeUdLogsForListing

    fun getObserveLogsListFromServer(): MutableLiveData<Resource<List<UnIdentifiedLog>>> =
        observeLogsListFromServer

    fun getObserveUdLogEntryEntityUpdated(): MutableLiveData<Int> =
        observeUdLogEntryEntityUpdated

    /**
     * When dataFromServer is true, only logs whose fromServer is exactly true are kept, so a null
     * flag counts as false. If the manager returns null, null is posted whatever the flag.
     */
    fun getUdLogsForListing(dataFromServer: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            val udLogs = ELDManager.getUdLogsForListing()
            if (dataFromServer && udLogs != null) {
                val sortedUdLogs = udLogs.filter { it.fromServer == true }
                observeUdLogsForListing.postValue(sortedUdLogs.toMutableList())
            } else {
                observeUdLogsForListing.postValue(udLogs?.toMutableList())
            }
        }
    }

    /**
     * Produces one item per Driving entry. A log holding three Driving entries and one other entry
     * becomes three items, each carrying a single Driving entry. Logs with no Driving entry are
     * dropped before the split.
     */
    fun getUdLogEventsForListing() {
        CoroutineScope(Dispatchers.IO).launch {
            val udLogs = ELDManager.getUdLogsForListing()?.filter {
                it.dailyLogEntries?.any { records ->
                    records.driverState == DriverStatus.Driving.value
                } ?: false
            }
            // Posts null rather than an empty list, so observers must handle null.
            if (udLogs.isNullOrEmpty()) {
                observeUdLogsForListing.postValue(null)
                return@launch
            }
            val udLogEventsList = arrayListOf<UnIdentifiedLog>()
            udLogs.forEach { log ->
                val dailyLogEntries = log.dailyLogEntries ?: return@forEach
                val filteredList = ArrayList<UnIdentifiedLog>()

                dailyLogEntries.forEach {
                    //Get only Driving state event Not On Duty
                    if (it.driverState == DriverStatus.Driving.value) {
                        val copiedLog = log.deepCopy()
                        copiedLog.dailyLogEntries = listOf(it)
                        filteredList.add(copiedLog)
                    }
                }
                udLogEventsList.addAll(filteredList)
            }
            observeUdLogsForListing.postValue(udLogEventsList)
        }
    }

    fun getUdLogsFromServer(lifecycleOwner: LifecycleOwner) {
        // If the stored address is null, toString yields the text "null", and that text is what
        // gets sent.
        val eldDeviceAddress = EldPrefHelper.eldDeviceAddress.toString()
        observeLogsListFromServer.postValue(Resource.loading())
        callApiForApiResult {
            // isCanadaCompliance is compared with true, so a null result is treated like false and
            // 7 is used.
            NetworkRequest.getUdLogsFromServer(
                apiInterface,
                eldDeviceAddress,
                if (PreferenceHelper.isCanadaCompliance() == true) 14 else 7
            )
        }.observe(lifecycleOwner) {
            CoroutineScope(Dispatchers.IO).launch {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data.isNullOrEmpty()) {
                            observeLogsListFromServer.postValue(Resource.success(listOf()))
                        } else {
                            observeLogsListFromServer.postValue(Resource.success(it.data))
                        }
                    }
                    // Observers cannot tell a failed request from an empty one, because both
                    // arrive as success with an empty list. Loading and other statuses post
                    // nothing here, since loading was already posted before the call.
                    Status.ERROR -> {
                        observeLogsListFromServer.postValue(Resource.success(listOf()))
                    }
                    else -> {}
                }
            }
        }
    }

    fun saveUdLogAndEntries(data: List<UnIdentifiedLog>) {
        ELDManager.saveUdLogAndEntries(data, true)
    }

    /**
     * Only the first daily entry is used, which fits items built by getUdLogEventsForListing. A
     * null entries list makes every entry field null. A non-null list must hold at least one
     * entry, or get(0) throws.
     */
    fun updateUdLogEntry(selectedUdLogs: UnIdentifiedLog) {
        val unIdentifiedLog = UnIdentifiedLogEntryEntity(
            selectedUdLogs.dailyLogEntries?.get(0)?.dbId,
            selectedUdLogs.dbId,
            selectedUdLogs.dailyLogEntries?.get(0)?.driverState,
            selectedUdLogs.dailyLogEntries?.get(0)?.startTime,
            selectedUdLogs.dailyLogEntries?.get(0)?.endTime,
            selectedUdLogs.dailyLogEntries?.get(0)?.distance,
            selectedUdLogs.dailyLogEntries?.get(0)?.odometer,
            engineHours = selectedUdLogs.dailyLogEntries?.get(0)?.engineHours,
            driverId = selectedUdLogs.dailyLogEntries?.get(0)?.driverId,
            location = selectedUdLogs.dailyLogEntries?.get(0)?.location
        )

        ELDManager.updateUdLogEntry(unIdentifiedLog) {
            observeUdLogEntryEntityUpdated.postValue(it)
        }
    }
}
