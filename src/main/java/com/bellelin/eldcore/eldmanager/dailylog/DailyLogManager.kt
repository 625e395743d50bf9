package com.bellelin.eldcore.eldmanager.dailylog

import android.content.Context
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyLogManager(
    val dailyLogDataManager: DailyLogDataManager,
    private val dailyLogApiManager: DailyLogApiManager,
    private val prefHelper: EldPrefHelper,
    private val locationManager: LocationManager
) {

    private fun tag(): String = DailyLogManager::class.java.simpleName

    private var isCompletingLogs = false

    var isInitialized = false
    var isLogsInitialized = false

    lateinit var userInfo: UserInfo

    private var isSyncingLocalRadiusLogs = false

    /**
     * 24 × 60 = 1440.
     */
    val MINUTES_IN_DAY = 1440L
    val START_OF_DAY = MINUTES_IN_DAY

    private var _todayDailyLog: DailyLogWithCompleteData? = null
    val todayDailyLog: DailyLogWithCompleteData?
        get() = _todayDailyLog

    fun init(userInfo: UserInfo) {
        this.userInfo = userInfo
        isInitialized = true

        LogUtil.d(className(), "Initialized")

        EldPrefHelper.setTimeZone(userInfo.timeZone)
    }

    fun initializeLogs(
        appContext: Context,
        syncFromServer: Boolean = false,
        preLogCreation: Boolean = false,
        result: (isSuccess: Boolean, msg: String?, responseCode: Int) -> Unit
    ) {
        LogUtil.d(className(), "initializeLogs")

        if (!isInitialized) {
            LogUtil.e(className(), "EldManager not initialized.")
            result.invoke(false, "EldManager not initialized.", -1)
            return
        }

        prefHelper.setPreLogCreation(preLogCreation)

        // On the first run, logs are pulled from the server before local completion. On failure,
        // result gets the current isLogsInitialized, which is still false unless an earlier run
        // set it.
        if (prefHelper.areLogsSyncedFromServer != true) {
            syncLogsFromServer { isSuccess, msg, responseCode ->

                if (isSuccess) {
                    prefHelper.areLogsSyncedFromServer = true
                    checkAndCompleteLogs(syncPendingAndReassigned = true) {
                        isLogsInitialized = true
                        result.invoke(isLogsInitialized, null, responseCode)
                    }
                } else {
                    result.invoke(isLogsInitialized, msg, responseCode)
                }
            }
        } else {
            // No network call happens here, so the response code is always -1. Pushing incomplete
            // and local-radius logs waits until completion has finished.
            checkAndCompleteLogs(syncPendingAndReassigned = true) {
                isLogsInitialized = true
                result.invoke(isLogsInitialized, null, -1)

                syncIncompleteLogsToServer()
                signAndSyncLocalRadiusDailyLogsToServer()
            }
        }
    }

    @Synchronized
    fun checkAndCompleteLogs(
        syncPendingAndReassigned: Boolean = false,
        result: () -> Unit
    ) {
        LogUtil.d(className(), "checkAndCompleteLogs")

        // Both early returns skip the result callback, so a caller waiting on it gets no answer.
        if (prefHelper.areLogsSyncedFromServer != true) {
            LogUtil.e(className(), "Logs are not synced from server.")
            return
        }

        // This flag keeps two completion passes from running at once.
        if (isCompletingLogs) {
            LogUtil.e("checkAndCompleteLogs", "In Progress...")
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            isCompletingLogs = true

            // Future-dated logs are removed first, so the later steps only work on logs up to
            // today.
            checkAndRemoveFutureLogs()

            completeLastDayEntries()

            createLogOnOffDays()

            createOrUpdateLogForToday()

            getDailyLogForToday(userInfo.driverId)

            if (syncPendingAndReassigned) {
                syncPendingLogsFromServer()
                syncReassignedLogsFromServer()

                // The callback runs before the flag is cleared, so calling checkAndCompleteLogs
                // from inside it is rejected.
                result()
                isCompletingLogs = false
            } else {
                result()
                isCompletingLogs = false
            }
        }
    }

    @Synchronized
    private fun syncLogsFromServer(result: (isSuccess: Boolean, msg: String?, responseCode: Int) -> Unit) {
        LogUtil.d(className(), "syncLogsFromServer")

        CoroutineScope(Dispatchers.IO).launch {

            val dailyLogsResponse = dailyLogApiManager.syncDailyLogsFromServer()

            // Incomplete logs take precedence; complete logs are only added for days not already present.
            val allDailyLogs = mutableListOf<DailyLog>()
            dailyLogsResponse.incompleteDailyLogs?.let { allDailyLogs.addAll(it) }

            // Suppose the incomplete logs cover day A and the complete ones cover A and B. Only
            // B's complete log is added.
            dailyLogsResponse.dailyLogs?.forEach {

                val count = allDailyLogs.count { dailyLog ->
                    dailyLog.day == it.day
                }

                if (count == 0) {
                    allDailyLogs.add(it)
                }
            }

            // Whatever was received is saved even if isSuccess below turns out false.
            DailyLogUtils.saveDailyLogsToDatabase(
                allDailyLogs,
                dailyLogDataManager
            )

            // Success needs both lists present. Empty lists still count as success.
            val isSuccess =
                dailyLogsResponse.dailyLogs != null && dailyLogsResponse.incompleteDailyLogs != null

            result.invoke(
                isSuccess,
                dailyLogsResponse.msg,
                dailyLogsResponse.responseCode
            )
        }
    }

    fun syncIncompleteLogsToServer(
        result: ((
            isSuccess: Boolean, msg: String?, responseCode: Int) -> Unit)? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            // A null result ends the coroutine without invoking result, unlike the empty case
            // below.
            val logsToPost = DailyLogUtils.getIncompleteDailyLogsToPost(dailyLogDataManager) ?: return@launch

            if (logsToPost.isEmpty()) {
                LogUtil.d(className(), "No incomplete logs to be synced.")

                result?.invoke(false, null, -1)
                return@launch
            }

            val response = dailyLogApiManager.syncIncompleteDailyLogsToServer(logsToPost)
            result?.invoke(response.synced, response.msg, response.responseCode)
        }
    }

    private fun checkAndRemoveFutureLogs() {
        dailyLogDataManager.deleteFutureDailyLogs()
    }

}
