/*
 * Sends the driver's logs either to FMCSA through a web service or to an email address, but only
 * after a sync of incomplete logs to the server succeeds. syncIncompleteLogsToServer is the only
 * public entry point and branches on the recipient. The FMCSA path first gets the last known
 * location, then builds a position snapshot from ELDManager state and sends it with the first
 * daily log. The email path passes the input straight to the repository. Every outcome reaches the
 * UI through isSuccess or error via postValue.
 */
package com.bellelin.eld.ui.send_logs

import android.content.Context
import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.R
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.db.Recipient
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.LocationHelper
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import com.bellelin.eldcore.models.Position
import com.bellelin.eldcore.models.SendLogOption
import com.bellelin.eldcore.repositories.RoadSideInspectionRepository

class SendLogsViewModel(private val repository: RoadSideInspectionRepository) : ViewModel() {

    /**
     * Set on the FMCSA and email paths. postValue lets repository and location callbacks update it from
     * any thread.
     */
    val isSuccess = MutableLiveData<Boolean>()
    /**
     * Receives sync failures, the missing-location message and repository errors; a null error
     * from the email path is posted as null.
     */
    val error = MutableLiveData<String>()

    /**
     * Hardware data is read once, before the asynchronous daily log fetch, so the engine hours and
     * odometer come from the moment of the call; when no hardware data exists, both fall back to
     * 0.0.
     */
    private fun sendLogsToFmcsa(
        context: Context,
        notation: String,
        newLocation: Location,
        error: (error: String?) -> Unit,
        success: () -> Unit
    ) {
        val userInfo = ELDManager.userInfo
        val hardwareData = ELDManager.observeHardwareData().value

        // The coordinates are stored longitude first. Without a vehicle id, the vehicle id becomes
        // 0, and without an observed connection status, the ELD status becomes NotStarted's
        // status.
        val position = Position(
            mDate = DateFormatter.getCalendar().timeInMillis,
            mDay = DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.DATE_HH_MM_SS),
            mDriverState = DriverStatus.OnDuty.value,
            mEldStatus = ELDManager.observeEldConnectionStatus().value?.eldStatus
                ?: HwConnectionStatus.NotStarted.eldStatus,
            mVehicleId = userInfo.vehicleId?.toLong() ?: 0L,
            geocodedLocation = ELDManager.getLatestLocationAddress(context),
            mLocationNew = arrayOf(newLocation.longitude, newLocation.latitude),
            mDriverId = userInfo.driverId.toLong(),
            vinVehicle = userInfo.vehicleVin
        )

        // Only the first daily log is sent. On a null or empty list, neither callback runs, so
        // isSuccess and error stay unchanged.
        ELDManager.getAllDailyLogs { listDailyLogs ->
            listDailyLogs?.let {
                it.firstOrNull()?.let { dailyLog ->
                    val emailWithLogAndPosition = EmailWithLogAndPosition(
                        mSubject = notation,
                        mDailyLog = dailyLog,
                        mCoordinates = position,
                        mEngineHours = hardwareData?.engineHours ?: 0.0,
                        mOdometer = hardwareData?.odometer ?: 0.0,
                        mDataTransferOption = SendLogOption.WebService.value
                    )

                    repository.sendLogsToFmcsa(emailWithLogAndPosition, error, success)
                }
            }
        }
    }

    private fun sendLogsViaEmail(email: String) {
        // On success, true is posted to isSuccess; otherwise the error string is posted.
        repository.sendLogsViaEmail(email, "") { isSuccess: Boolean, error: String? ->
            if (isSuccess) {
                this@SendLogsViewModel.isSuccess.postValue(true)
            } else {
                this@SendLogsViewModel.error.postValue(error)
            }
        }
    }

    /**
     * input is the FMCSA subject or the email address, depending on the recipient. For any other
     * recipient, the sync still runs, but nothing is sent.
     */
    fun syncIncompleteLogsToServer(
        context: Context,
        input: String,
        locationHelper: LocationHelper,
        recipient: Recipient
    ) {
        ELDManager.syncIncompleteLogsToServer { success, error, code ->
            if (error != null) {
                this.error.postValue(error)
            } else {
                if (success) {
                    if (recipient == Recipient.FMCSA) {
                        // Without a last known location, nothing is sent and an error is posted.
                        locationHelper.getLastKnownLocation { location ->
                            location?.let { newLocation ->
                                sendLogsToFmcsa(
                                    context = context,
                                    notation = input,
                                    newLocation = newLocation,
                                    error = {
                                        it?.let { error ->
                                            this.error.postValue(error)
                                        }
                                    },
                                    success = {
                                        isSuccess.postValue(true)
                                    }
                                )
                            } ?: this.error.postValue(context.getString(R.string.send_logs_error_message))
                        }
                    } else if (recipient == Recipient.EMAIL) {
                        sendLogsViaEmail(input)
                    }
                }
            }
        }
    }
}
