/*
 * Backs the daily-log chart screen: it loads one daily log through ELDManager into dailyLog and
 * observeDailyLog, answers feature-flag questions from the current user and settings, and forwards
 * entry saves, edits and deletions to ELDManager. The cached dailyLog is state shared by
 * isLogEditable, isTodayLog, annotateEntry, setEntryToBeReassigned, reassignDailyLog and the
 * co-driver fetch, so a log must be loaded before they do anything useful. Reassigning needs
 * setEntryToBeReassigned before reassignDailyLog. Co-drivers fetched once are cached and reused,
 * and most async results come back through callbacks or LiveData posts.
 */
package com.bellelin.eldcore.repositories

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.R
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ReassignDailyLogResponse
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.CoDriverResponse
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.isValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the daily log shown on the chart and saves changes to it through the ELDManager.
 */
class ChartDataRepository(
    private val userManager: UserManager,
    private val settingsManager: SettingsManager,
    private val application: Application,
    private val apiInterface: ApiInterface
) {

    //region ****observeAbles****
    val observeDailyLog = MutableLiveData<DailyLog?>()
    /**
     * Receives null when the co-driver request fails, so observers must treat null as an error.
     */
    val observeCoDrivers = MutableLiveData<List<SettingsSelectionItem<CoDriverResponse>>?>()
    /**
     * Posted only when the availability actually changes.
     */
    val observeHasCoDrivers = MutableLiveData<Boolean>()
    /**
     * Receives loading first, then success or error for each reassign attempt.
     */
    val observeReassignLog = MutableLiveData<Resource<ReassignDailyLogResponse>>()
    //endregion

    //region ****variables****
    var dailyLog: DailyLog? = null
    /**
     * Stays null until setEntryToBeReassigned runs; reassignDailyLog returns early while it is
     * null.
     */
    private var reassignEntry: DailyLogEntry? = null
    /**
     * A null or empty cache makes getCoDriversForReassigning call the network again.
     */
    private var coDrivers: List<SettingsSelectionItem<CoDriverResponse>>? = null
    //endregion

    //region ****functions****

    fun getDailyLogFromDb(dailyLogDbId: Long) {
        // postValue is used because the callback's thread is not guaranteed to be the main thread.
        ELDManager.getDailyLog(dailyLogDbId) { dailyLog ->
            this.dailyLog = dailyLog
            observeDailyLog.postValue(dailyLog)
        }
    }

    /**
     * With no current user, this and the next three checks return false.
     */
    fun getPersonalUseData(): Boolean = userManager.currentUser?.isPersonalConveyanceEnabled
        ?: false


    fun getAGExemptionData(): Boolean = userManager.currentUser?.isAgExemptionEnabled ?: false

    fun getYardMovesData(): Boolean = userManager.currentUser?.isYardMovesEnabled ?: false

    fun getNonDotTripData(): Boolean = userManager.currentUser?.isNonDotTripEnabled ?: false

    fun getOilFieldData(): Boolean = settingsManager.isOilFieldExceptionSelected()

    /**
     * A null log gives false: status null differs from SIGNED, but isPending null is not equal to
     * false.
     */
    fun isLogEditable() = dailyLog?.status != DailyLogStatus.SIGNED.value && dailyLog?.isPending == false

    fun deleteOldDailyLogEntriesToDb(
        dailyLog: DailyLog?,
        dailyLogEntries: List<DailyLogEntry>?,
        result: (status: Boolean) -> Unit
    ) {
        // Each call starts a new scope that no lifecycle cancels; result is handed to ELDManager
        // unchanged.
        CoroutineScope(Dispatchers.IO).launch {
            ELDManager.deleteOldDailyLogEntriesFromChart(
                dailyLog,
                dailyLogEntries,
                result
            )
        }
    }

    fun saveNewDailyLogEntriesToDb(dailyLog: DailyLog?, result: (status: Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            ELDManager.createNewDailyLogEntriesFromChart(dailyLog, result)
        }
    }

    fun updateDailyLogEditedEntryId(
        entryId: Int,
        dailyLogEntry: DailyLogEntryEntity
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            ELDManager.updateDailyLogEditedEntryId(
                entryId,
                dailyLogEntry
            )
        }
    }

    fun saveDailyLogEditedEntry(
        editedEventsEntity: List<EditedEventsEntity>,
        result: (savedId: Long) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            ELDManager.saveDailyLogEditedEntry(
                editedEventsEntity,
                result
            )
        }
    }

    /**
     * Unlike its neighbours, this is not launched on an IO coroutine.
     */
    fun getDailyLogEditedEvents(result: (editedEvents: List<EditedEventsEntity>?) -> Unit) {
        ELDManager.getDailyLogEditedEvents(result)
    }

    /**
     * Saves the entry through saveDailyLogEntryEdit and returns the new row id through the
     * callback.
     */
    fun getSavedIdForTheDailyLogEntry(
        dailyLogEntry: DailyLogEntry,
        id: (savedId: Long) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            ELDManager.saveDailyLogEntryEdit(
                dailyLogEntry,
                id
            )
        }
    }

    fun getCoDriversForReassigning(isFetchOnly: Boolean) {
        // A non-empty cache skips the request; isFetchOnly suppresses only the list post, not the
        // availability update.
        if (coDrivers?.isNullOrEmpty() == false) {
            if (!isFetchOnly) observeCoDrivers.postValue(coDrivers)
            checkIfCoDriversAvailable()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Without a vehicle id or a valid day the coroutine ends silently and nothing is
            // posted.
            val vehicleId = dailyLog?.vehicleId ?: return@launch
            val logStartDate = dailyLog?.day?.takeIf { it.isValid() } ?: return@launch
            val coDriverResult =
                NetworkRequest.retrieveCoDriversListWithDate(apiInterface, vehicleId, logStartDate)

            when (coDriverResult) {
                is ApiResult.Success -> {
                    // A null data body leaves coDrivers null, so no availability value is posted.
                    coDrivers = coDriverResult.data?.map { coDriver ->
                        SettingsSelectionItem(
                            coDriver,
                            "${coDriver.firstName} ${coDriver.lastName}"
                        )
                    }
                    checkIfCoDriversAvailable()
                    // The first co-driver is preselected before the list is posted.
                    coDrivers?.firstOrNull()?.isChecked = true
                    if (!isFetchOnly) observeCoDrivers.postValue(coDrivers)
                }
                is ApiResult.Error -> {
                    // The cached list is left unchanged on error.
                    if (!isFetchOnly) observeCoDrivers.postValue(null)
                }
            }
        }
    }

    private fun checkIfCoDriversAvailable() {
        // The comparison reads value, which can lag behind an earlier postValue that has not been
        // delivered yet.
        coDrivers?.isNotEmpty()
            ?.let { isNotEmpty -> if (observeHasCoDrivers.value != isNotEmpty) observeHasCoDrivers.postValue(isNotEmpty) }
    }

    fun reassignDailyLog(coDriver: CoDriverResponse) {
        // Works on a copy of the cached log, with dailyLogDbId set explicitly on it.
        val dailyLog = dailyLog?.copy()?.apply {
            dailyLogDbId = this@ChartDataRepository.dailyLog?.dailyLogDbId
        } ?: return
        val reassignEntry = reassignEntry ?: return

        // Loading is posted on the caller's thread before the request starts.
        observeReassignLog.postValue(Resource.loading())
        CoroutineScope(Dispatchers.IO).launch {
            reassignEntry.driverId = coDriver.id
            // Only the single entry being reassigned is sent, with the current user as the log's
            // driver.
            dailyLog.dailyLogEntries = listOf(reassignEntry)
            userManager.currentUser?.id?.let { currentDriverId ->
                dailyLog.driverId = currentDriverId
            }
            dailyLog.status = DailyLogStatus.PENDING.value
            dailyLog.codriverFirstName = ""
            dailyLog.codriverLastName = ""

            when (val result = ELDManager.reassignDailyLogToCoDriver(dailyLog)) {
                is ApiResult.Success ->
                    observeReassignLog.postValue(Resource.success(result.data))
                is ApiResult.Error ->
                    observeReassignLog.postValue(Resource.error(result.error.errorResponse ?: ""))
            }
        }
    }

    fun setEntryToBeReassigned(entryIndex: Int) {
        // An index outside the list throws; a null log keeps any earlier selection.
        dailyLog?.let { reassignEntry = it.dailyLogEntries?.get(entryIndex) }
    }

    fun isTodayLog(): Boolean =
        dailyLog?.day.equals(DateUtils.getDateStr(DateUtils.getCalendar(), DateUtils.FORMAT.YYYY_MM_DD))

    fun annotateEntry(
        context: Context,
        entryIndex: Int,
        isIncorrect: Boolean,
        annotationString: String
    ) {
        // A null log or entry list returns silently; an out-of-range index throws.
        val selectedEntry = dailyLog?.dailyLogEntries?.get(entryIndex) ?: return
        selectedEntry.isIncorrect = isIncorrect
        // For example, isIncorrect false discards annotationString and stores the auto-driving
        // remark.
        selectedEntry.note = if (isIncorrect) annotationString else context.getString(R.string.status_switch_auto_driving_remarks)
        // The entry is saved at once, but observeDailyLog is not re-posted.
        ELDManager.saveDailyLogEntry(DailyLogEntryEntity(selectedEntry))
    }

    //endregion
}
