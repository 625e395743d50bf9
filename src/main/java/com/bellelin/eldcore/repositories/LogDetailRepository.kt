/*
 * Loads one daily log through ELDManager, keeps it in dailyLog and publishes it to observers. It
 * also reports the oil-field exception setting and the company address. Approving or rejecting
 * acts on the cached log, so getLogDetails must have delivered a log before approveRejectLog has
 * any effect.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogAction
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogRequest
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.network.ApiResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogDetailRepository(
    private val settingsManager: SettingsManager,
    private val companyManager: CompanyManager
) {

    /**
     * Null until the getLogDetails callback fires; approveRejectLog reads its external id from
     * here.
     */
    var dailyLog: DailyLog? = null
    val observeLogDetails = MutableLiveData<DailyLog>()
    val observeOilFieldException = MutableLiveData<Boolean>()
    val observeApproveReject = MutableLiveData<Resource<Void>>()

    fun getLogDetails(logId: Long) {
        // postValue is used because the callback's thread is not fixed by this code.
        ELDManager.getDailyLog(logId) { log ->
            dailyLog = log
            observeLogDetails.postValue(log)
        }
    }

    fun getOilFieldExceptionData() {
        observeOilFieldException.postValue(settingsManager.isOilFieldExceptionSelected())
    }

    fun getCompanyAddress() = companyManager.company?.getMainOfficeAddress()

    fun approveRejectLog(action: ApproveDailyLogAction, location: String?, annotation: String?) {
        // When no log is cached, nothing happens and no loading state is posted.
        dailyLog?.also {
            // Loading is posted before the IO request starts, so observers can show progress right
            // away.
            observeApproveReject.postValue(Resource.loading())
            val approveDailyLogRequest = ApproveDailyLogRequest(
                    id = it.dailyLogExternalId,
                    action = action.value,
                    annotation = annotation,
                    location = location
            )
            CoroutineScope(Dispatchers.IO).launch {
                when (val result = ELDManager.approveRejectPendingLog(approveDailyLogRequest, it)) {
                    is ApiResult.Success -> {
                        observeApproveReject.postValue(Resource.success(null))
                    }
                    is ApiResult.Error -> {
                        // A null error response is posted as an empty message.
                        observeApproveReject.postValue(Resource.error(result.error.errorResponse
                                ?: ""))
                    }
                }
            }
        }
    }
}
