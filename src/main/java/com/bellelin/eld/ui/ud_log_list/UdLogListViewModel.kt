/*
 * Relays unidentified-driving log requests from the screen to UdLogListRepository and hands back
 * the repository's LiveData, so callers start a load with one method and watch a matching LiveData
 * for its result. Accepting or rejecting a UD event runs on a new IO coroutine scope. Both report
 * through the shared udAcceptLiveData: loading first, then success or error. On success, both ask
 * the repository to reload the event list. The app feature flags and the cycle-rule settings
 * decide whether the event list and the detailed view are shown.
 */
package com.bellelin.eld.ui.ud_log_list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.UdLogListRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UdLogListViewModel(
    private val repository: UdLogListRepository,
    private val appConfig: AppConfiguration,
    private val userManager: UserManager,
    private val settingsManager: SettingsManager

) : ViewModel() {

    /**
     * Returns whatever LiveData the repository exposes; this class keeps no list of its own.
     */
    fun observeLogsListFromServer(): MutableLiveData<Resource<List<UnIdentifiedLog>>> {
        return repository.getObserveLogsListFromServer()
    }


    /**
     * Returns nothing; the flag is passed through unchanged, and the work and its result stay with
     * the repository.
     */
    fun getUdLogList(dataFromServer: Boolean) {
        repository.getUdLogsForListing(dataFromServer)
    }

    fun getUdEventLogList() {
        repository.getUdLogEventsForListing()
    }

    fun observeUdLogListing(): MutableLiveData<List<UnIdentifiedLog>> {
        return repository.getObserveUdLogsForListing()
    }

    fun showUdEventList(): Boolean {
        // A null appFeatures or a null flag both give false, so the event list stays hidden unless
        // the feature is set.
        return appConfig.appFeatures?.udEventUserAcceptReject
            ?: false
    }

    fun observeUdLogEntryEntityUpdated(): MutableLiveData<Int> {
        return repository.getObserveUdLogEntryEntityUpdated()
    }

    // region Ud Event Accept Or Reject

    val udAcceptLiveData = MutableLiveData<Resource<Void>>()

    fun onAcceptUdEvent(udLog: UnIdentifiedLog) {
        // Posted before the coroutine starts, so observers see loading at once; postValue is safe
        // to call from the IO thread used below.
        udAcceptLiveData.postValue(Resource.loading())
        CoroutineScope(Dispatchers.IO).launch {
            // Without a current user or a day on the log, an error follows the loading state.
            userManager.currentUser?.id?.let { userId ->
                udLog.day?.let { day ->
                    // A pending daily log for the same day blocks accepting the event
                    if (ELDManager.getPendingDailyLogByDay(day, userId.toInt()) != null) {
                        // The message text comes from the app string resources through
                        // ClutchApp.instance.
                        udAcceptLiveData.postValue(
                            Resource.error(
                                ClutchApp.instance.getString(R.string.ud_accept_pending_log_alert)
                            )
                        )
                    } else {
                        ELDManager.acceptUdEvent(udLog)
                        // The reload is requested before success is posted, after the event has
                        // been accepted.
                        getUdEventLogList()
                        udAcceptLiveData.postValue(Resource.success(null))
                    }
                }
            } ?: udAcceptLiveData.postValue(Resource.error("Unable to accept the event."))
        }
    }

    fun onRejectUdEvent(udLog: UnIdentifiedLog) {
        udAcceptLiveData.postValue(Resource.loading())
        CoroutineScope(Dispatchers.IO).launch {
            // Rejecting goes through syncUnIdentifiedEvent; only an ApiResult.Success refreshes
            // the list.
            when (val response = ELDManager.syncUnIdentifiedEvent(udLog)) {
                is ApiResult.Success -> {
                    getUdEventLogList()
                    udAcceptLiveData.postValue(Resource.success(null))
                }

                is ApiResult.Error -> {
                    // Uses the server's errorResponse when present and falls back to the local
                    // reject-error string when it is null.
                    udAcceptLiveData.postValue(
                        Resource.error(
                            response.error.errorResponse
                                ?: ClutchApp.instance.getString(R.string.ud_error_when_reject)
                        )
                    )

                }
            }
        }
    }

    // endregion


    fun getUdLogsFromServer(lifecycleOwner: LifecycleOwner) {
        repository.getUdLogsFromServer(lifecycleOwner)
    }

    fun saveUdLogAndEntries(data: List<UnIdentifiedLog>) {
        repository.saveUdLogAndEntries(data)
    }

    fun updateUdLogEntry(selectedUdLogs: UnIdentifiedLog) {
        repository.updateUdLogEntry(selectedUdLogs)
    }

    fun showDetailedView(): Boolean {
        // Both must hold: the Canada compliance preference must be true, with null counting as
        // false, and the current cycle rule must be Canadian.
        return (PreferenceHelper.isCanadaCompliance() == true) && settingsManager.getCycleRule().isCanada
    }
}
