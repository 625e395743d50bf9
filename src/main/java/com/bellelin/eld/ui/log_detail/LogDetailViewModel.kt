/*
 * ViewModel for a daily log detail screen. It hands loading, oil field exception lookup and
 * approve/reject to LogDetailRepository, and it exposes that repository's LiveData for the screen
 * to observe. Signing runs through ELDManager on the repository's cached dailyLog, then reads that
 * log again so the caller gets the signed copy.
 */
package com.bellelin.eld.ui.log_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogAction
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.repositories.LogDetailRepository
import com.bellelin.eldcore.repositories.Resource
import org.koin.java.KoinJavaComponent

class LogDetailViewModel(private val logDetailRepository: LogDetailRepository) : ViewModel() {
    /**
     * Holds the action most recently passed to approveRejectLog, and is null until that method is
     * called.
     */
    var action: ApproveDailyLogAction? = null

    fun retrieveLogDetails(logId: Long) {
        logDetailRepository.getLogDetails(logId)
    }

    fun observeLogDetails(): MutableLiveData<DailyLog> {
        return logDetailRepository.observeLogDetails
    }

    fun getOilFieldExceptionData() {
        return logDetailRepository.getOilFieldExceptionData()
    }

    fun observeOilFieldException():MutableLiveData<Boolean> {
        return logDetailRepository.observeOilFieldException
    }

    /**
     * Neither callback fires when locationAddress or the repository's dailyLog is null. On
     * success, the log is fetched again by its database id and passed to updatedDailyLog.
     */
    fun signingDailyLog(locationAddress: String?, onError: (String) -> Unit, updatedDailyLog: (DailyLog?) -> Unit) {
        locationAddress?.let { address ->
            val dailyLog = logDetailRepository.dailyLog
            dailyLog?.let {
                ELDManager.signDailyLogs(it, address, onError) {
                    // Reload the signed log so the caller gets the updated copy
                    ELDManager.getDailyLog(dailyLog.dailyLogDbId!!) { dailyLog ->
                        updatedDailyLog(dailyLog)
                    }
                }
            }
        }
    }

    fun getCompanyAddress(): String? {
        return logDetailRepository.getCompanyAddress()
    }

    fun approveRejectLog(action: ApproveDailyLogAction, location: String?, annotation: String?) {
        this.action = action
        logDetailRepository.approveRejectLog(action, location, annotation)
    }

    fun observeApproveReject(): MutableLiveData<Resource<Void>> {
        return logDetailRepository.observeApproveReject
    }

    fun getDailyLog(): DailyLog? {
        return logDetailRepository.dailyLog
    }

    fun showTrailerDetails(): Boolean {
        val appConfiguration = KoinJavaComponent.get<AppConfiguration>(
            AppConfiguration::class.java
        )
        // Defaults to true when appFeatures or its showTrailerDetails flag is null.
        return appConfiguration.appFeatures?.showTrailerDetails ?: true
    }

    /**
     * deferredTime is taken as seconds and cut to whole seconds first. For example, 5400 gives
     * 5400/3600 = 1 hour and (5400/60) % 60 = 30 minutes, so the result is "Day 1 Deferral of off
     * duty time-(1h 30m)".
     */
    fun getDeferredTimeRemark(deferralStatus: Int?, deferredTime: Double?): String {
        val deferralTime = deferredTime?.toInt()?.div(3600)
        val minutes = deferredTime?.toInt()?.div(60)?.rem(60)
        return "Day ${deferralStatus} Deferral of off duty time-(${deferralTime}h ${minutes}m)"
    }
}
