/*
 * Signs a driver's daily log once a valid signing location is given. It fills the rest of the day
 * with off-duty time, refreshes distance and device data, stores the log locally, then submits it
 * to the sign API and reports the outcome. dailyLogSigning does the local preparation on an IO
 * coroutine and passes the log to proceedWithSigningLog. That method reloads the stored log by its
 * database id, marks it signed, calls the API and saves again only on success. Both callbacks run
 * on the main thread.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.utils.isValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignDailyLogs(
    private val dailyLogManager: DailyLogManager,
    private val dailyLogApiManager: DailyLogApiManager
) {

    /**
     * End-of-day value that entry endTime values are compared against and completed up to.
     */
    private val totalMinutes = 24 * 60L // 1440 minutes

    fun dailyLogSigning(
        dailyLog: DailyLog,
        locationAddress: String,
        onError: (error: String) -> Unit,
        onSuccess: () -> Unit
    ) {
        // An invalid location reports the error at once on the caller's thread, and no coroutine
        // is launched.
        if (locationAddress.isValid()) {
            CoroutineScope(Dispatchers.IO).launch {
                dailyLog.logSigningLocation = locationAddress

                // An empty entry list ends the coroutine quietly, so neither callback runs. A null
                // list is not stopped here: latestEntry is then null and the completion step does
                // nothing.
                if (dailyLog.dailyLogEntries?.isEmpty() == true) {
                    return@launch
                }

                // Complete the latest entry up to the end of the day: extend it if it is off duty,
                // otherwise append an off-duty entry after it
                val sortedItems: MutableList<DailyLogEntry>? =
                    dailyLog.dailyLogEntries?.toMutableList()
                // Sorting a copy leaves the order of dailyLog.dailyLogEntries unchanged. last()
                // then picks the entry with the greatest startTime.
                sortedItems?.sortBy { it.startTime }
                val latestEntry = sortedItems?.last()

                // For an off-duty entry, oilFieldWaiting must be non-null or the !! throws inside
                // the coroutine.
                if (latestEntry?.driverState == DriverStatus.OffDuty.value && !latestEntry.oilFieldWaiting!!) {
                    latestEntry.endTime = totalMinutes
                    dailyLogManager.saveDailyLogEntry(dailyLogEntry = DailyLogEntryEntity(latestEntry))
                } else {
                    // Example: a latest driving entry ending at 1000 gets a new off-duty entry
                    // from 1000 to 1440. An entry already ending at 1440 gets nothing.
                    latestEntry?.endTime?.let { endTime ->
                        if (endTime < totalMinutes) {
                            val entry = dailyLogManager.createDailyLogEntry(
                                driverStatus = DriverStatus.OffDuty,
                                dailyLogId = dailyLog.dailyLogDbId!!,
                                startTime = endTime,
                                endTime = totalMinutes,
                                isPC = false,
                                isYM = false,
                                isOW = false,
                                isAgExemption = false,
                                isADC = false,
                                isNonDot = false,
                                locationEntryType = DailyLogLocationEntryType.Auto,
                                note = "Completing endtime to 1440 while signing",
                                isBigDay = false,
                            )

                            dailyLogManager.saveDailyLogEntry(dailyLogEntry = entry)
                        }
                    }
                }

                // Runs before the log is saved, so the stored record carries whatever this call
                // updates.
                DistanceUtils.updateDistanceInDailyLog(dailyLog)

                // Set the eldAuthValue in daily log only if it is null or empty
                val storedEldAuthValue = EldPrefHelper.eldDeviceAddress
                // A non-empty existing value is kept. The stored device address only fills a
                // missing one.
                if (storedEldAuthValue != null && dailyLog.eldAuthValue.isNullOrEmpty()) {
                    dailyLog.eldAuthValue = storedEldAuthValue
                }

                // Must come before proceedWithSigningLog, which reads the log back from storage by
                // id rather than using this object.
                dailyLogManager.saveDailyLog(dailyLog = DailyLogEntity(dailyLog))
                when (val result = proceedWithSigningLog(dailyLog)) {
                    is ApiResult.Success -> {
                        withContext(Dispatchers.Main) {
                            onSuccess()
                        }
                    }

                    is ApiResult.Error -> {
                        withContext(Dispatchers.Main) {
                            // A missing error message is passed on as an empty string.
                            onError(result.error.errorResponse ?: "")
                        }
                    }

                    // No stored log to sign: neither callback runs.
                    null -> Unit
                }
            }
        } else {
            onError("Please enter valid location")
        }

    }

    private suspend fun proceedWithSigningLog(dailyLog: DailyLog): ApiResult<Void>? {
        // The submitted log is the stored copy, so it reflects the save made just before this
        // call.
        val dailyLogEntity = dailyLogManager.getDailyLogSuspend(id = dailyLog.dailyLogDbId!!)
        if (dailyLogEntity != null) {
            val signedLog = dailyLogEntity
            // Set before the call so the API receives a signed status. The change is persisted
            // locally only if the API call succeeds.
            signedLog.status = DailyLogStatus.SIGNED.value

            val signApiResult = dailyLogApiManager.signDailyLog(signedLog)
            if (signApiResult is ApiResult.Success) {

                signedLog.status = DailyLogStatus.SIGNED.value
                dailyLogManager.saveDailyLog(DailyLogEntity(signedLog))
            }

            // Success and error results go back to dailyLogSigning unchanged. A null result means
            // no stored log was found.
            return signApiResult
        }

        return null
    }
}
