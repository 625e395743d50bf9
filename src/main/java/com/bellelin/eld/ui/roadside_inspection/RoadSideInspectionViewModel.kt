/*
 * Backs the roadside inspection screen by reporting results of incomplete-log sync, email sending
 * and bulk download, and by deciding which actions to offer from the cycle rule, app feature flags
 * and user tier. Work is handed to ELDManager, the repository and PreferenceHelper, whose
 * callbacks post into the LiveData fields, so observers must be attached before an action is
 * started to see its outcome.
 */
package com.bellelin.eld.ui.roadside_inspection

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.RoadSideInspectionRepository

class RoadSideInspectionViewModel(
    private val application: ClutchApp,
    private val repository: RoadSideInspectionRepository,
    private val appConfig: AppConfiguration,
    private val settingsManager: SettingsManager
) : AndroidViewModel(application) {

    /**
     * Holds an error code and message from the log sync; the code may be null.
     */
    val responseError = MutableLiveData<Pair<Int?, String?>>()
    val isIncompleteDocumentSyncSuccess = MutableLiveData<Boolean>()

    val sendLogsResponse = MutableLiveData<Pair<Boolean, String?>>()

    /**
     * Returns the repository's own LiveData, so bulk download progress is observed straight from
     * the repository.
     */
    fun observeBulkDownload(): MutableLiveData<Resource<Void>> {
        return repository.observeBulkDownload
    }

    fun openLogHistory() {
        // An error message takes precedence; otherwise a successful sync is reported
        ELDManager.syncIncompleteLogsToServer { success, errorMessage, errorCode ->
            if (errorMessage == null) {
                // With no error message and success false, nothing is posted to either LiveData.
                if (success) {
                    isIncompleteDocumentSyncSuccess.postValue(true)
                }
            } else {
                responseError.postValue(Pair(errorCode, errorMessage))
            }
        }
    }


    fun analyzeDtcmMalfunction() {
        ELDManager.analyzeDtcmMalfunction(application)
    }

    fun setInDotInspectionScreen() {
        PreferenceHelper.setShowDotInspectionScreen(true)
    }


    /**
     * True only for the nine listed rules; any other cycle rule returns false.
     */
    fun shouldShowSendLogsToDot() : Boolean {
        return when (settingsManager.getCycleRule()) {
            CycleRule.USA_60_7,
            CycleRule.USA_70_8,
            CycleRule.TEXAS_70_7,
            CycleRule.CANADA_70_7_SOUTH,
            CycleRule.CANADA_120_14_SOUTH,
            CycleRule.CANADA_80_7_NORTH,
            CycleRule.CANADA_120_14_NORTH,
            CycleRule.ALBERTA_70_7,
            CycleRule.ALBERTA_120_14 -> true
            else -> false
        }
    }

    /**
     * These six Canadian and Alberta rules are a subset of those in shouldShowSendLogsToDot, so
     * authentication is never offered without send-to-DOT.
     */
    fun shouldShowAuthentication() : Boolean {
        return when (settingsManager.getCycleRule()) {
            CycleRule.CANADA_70_7_SOUTH,
            CycleRule.CANADA_120_14_SOUTH,
            CycleRule.CANADA_80_7_NORTH,
            CycleRule.CANADA_120_14_NORTH,
            CycleRule.ALBERTA_70_7,
            CycleRule.ALBERTA_120_14 -> true
            else -> false
        }
    }

    fun shouldShowLogHistory() : Boolean {
        // Log history is hidden whenever the current cycle rule is a local-radius rule.
        return !settingsManager.getCycleRule().isLocalRadius
    }

    fun showEmailLogsButton(): Boolean {
        // Comparing with true makes a null feature set or null flag count as false.
        return appConfig.appFeatures?.showSendLogsViaEmailBtn == true
    }

    fun showBulkDownloadButton(): Boolean {
        return appConfig.appFeatures?.showBulkDownloadBtn == true
    }


    fun sendLogsViaEmail(emailAddress: String, notation: String) {
        // The success flag and optional message are posted together as one pair.
        repository.sendLogsViaEmail(emailAddress, notation) { success, message ->
            sendLogsResponse.postValue(Pair(success, message))
        }
    }

    fun bulkDownload(context: Context, lifecycleOwner: LifecycleOwner, startDate: String, endDate: String) {
        // Results arrive through observeBulkDownload rather than through a return value.
        repository.bulkDownload(context, lifecycleOwner, startDate, endDate)
    }

    fun isFreemiumUser(): Boolean {
        return PreferenceHelper.getCurrentTier().isFreemium()
    }
}
