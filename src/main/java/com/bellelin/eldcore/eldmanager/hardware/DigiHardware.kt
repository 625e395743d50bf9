/*
 * Receives vehicle data from a separate device app by broadcast and feeds it into the state it
 * inherits from BaseHardware. connect registers a receiver for the data-update action. Each
 * broadcast marks the link connected, is routed by comparing its driver identifier with email, and
 * is acknowledged by a broadcast that echoes the message id. Messages for the current user
 * overwrite lastData and go out through updateData, while messages for anyone else become
 * unidentified-driving records with their own date and time. The unidentified sync is completed
 * after a run of live records, or by a coroutine watchdog that marks the link disconnected after
 * 30 seconds with no broadcast.
 */
package com.bellelin.eldcore.eldmanager.hardware

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.bellelin.eldcore.eldmanager.VehicleLocation
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HeadingDirection
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.utils.LogUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Digi Hardware Implementation
 */
class DigiHardware : BaseHardware() {
    companion object {
        private val tag = DigiHardware::class.java.simpleName
    }

    /**
     * Kept from connect so sendAckToAux can broadcast; until connect runs it is null and the
     * acknowledgement is not sent.
     */
    private var context: Context? = null
    /**
     * Id of the most recent data message, set by getMessageId just before the acknowledgement that
     * echoes it.
     */
    private var messageId: String? = null
    /**
     * Counts live records for the current user since the last unidentified record or completion;
     * processUnidentifiedData, connect and completeUDProcess reset it to zero.
     */
    private var liveRecordsCount = 0
    private var connectionCheckJob: Job? = null
    /**
     * Guards unregisterHardwareReceiver, because Android throws IllegalArgumentException when a
     * receiver that is not registered is unregistered.
     */
    private var ishardwareReceiverRegistered = false

    /**
     * Runs after every data message. The count must exceed 5, so while the status is InProgress
     * the sixth consecutive live record finishes the sync; any unidentified message in between
     * resets the count to zero.
     */
    private fun checkForUdCompletion() {
        if (liveRecordsCount > 5 && udSyncStatus == SyncStatus.InProgress) {
            completeUDProcess()
        }
    }

    /**
     * Shared by the live-record rule and the 30-second watchdog; resetting the count keeps a later
     * unidentified batch from finishing on records counted before it.
     */
    private fun completeUDProcess() {
        updateUdSyncStatus(SyncStatus.Completed)
        liveRecordsCount = 0
        LogUtil.d(tag, "UnIdentified Log Completed")
    }

    /**
     * Adds nothing to the base setup and returns false only when the base class does.
     */
    override fun initialize(context: Context, service: Service): Boolean {
        if (!super.initialize(context, service)) {
            return false
        }

        return true
    }

    /**
     * The context must be stored before the receiver can deliver, because each delivery ends in
     * sendAckToAux, which reads this.context.
     */
    override fun connect(deviceAddress: String, context: Context) {
        super.connect(deviceAddress, context)
        this.context = context
        registerHardwareReceiver(context)
        liveRecordsCount = 0
    }

    /**
     * Cancelling the watchdog keeps a pending 30-second check from later reporting Disconnected
     * again or completing a sync after the stop.
     */
    override fun disconnect(context: Context) {
        super.disconnect(context)
        unregisterHardwareReceiver(context)
        updateConnectionStatusOnEldStopped()
        cancelConnectionCheck()
    }

    /**
     * Mutates lastData in place instead of building a new record; if lastData is null nothing
     * changes, yet updateData is still called with null. Each call moves liveRecordsCount toward
     * the unidentified-completion rule.
     */
    private fun processLiveData(lastMsgTime: Long, intent: Intent) {
        // Stamp the values with the current time; the VIN time uses the message time
        lastData?.lastTime?.apply {
            val timestampMillis = DateFormatter.getTimestampMillis()
            commonTime = timestampMillis
            speedTime = timestampMillis
            odometerTime = timestampMillis
            engineHoursTime = timestampMillis
            locationTime = timestampMillis
            vehicleVinTime = lastMsgTime
        }

        lastData?.apply {
            vehicleVin = getVin(intent)
            speed = getSpeed(intent)
            engineOn = getEngineOn(intent)
            odometer = getOdometer(intent)
            engineHours = getEngineHours(intent)
            vehicleLocation = getLocation(intent)
            serialKey = getDeviceIdentifier(intent)
        }

        liveRecordsCount++
        updateData(lastData)
    }

    /**
     * Builds a separate HardwareData flagged isUD and leaves lastData untouched. The status is set
     * to Started only when no batch is running, so a stream of messages from other drivers reports
     * Started once and then InProgress after each record.
     */
    private fun processUnidentifiedData(intent: Intent) {
        LogUtil.i(tag, "Processing UD Logs")
        liveRecordsCount = 0
        if (udSyncStatus != SyncStatus.Started && udSyncStatus != SyncStatus.InProgress) {
            updateUdSyncStatus(SyncStatus.Started)
        }

        // Both strings come from the latest of six per-signal timestamps. For example, a timestamp
        // of 86400000 gives "01-02-1970" and "00:00:00"; when every timestamp is missing, both are
        // null.
        val date = parseDateFromTimestamp(getTimestamp(intent), "MM-dd-yyyy")
        val time = parseDateFromTimestamp(getTimestamp(intent), "HH:mm:ss")
        LogUtil.d(tag, "Date: $date")
        LogUtil.d(tag, "Time: $time}")

        val speed = getSpeed(intent)
        val odometer = getOdometer(intent)
        val engineHours = getEngineHours(intent)
        val engineOn = getEngineOn(intent)
        val location = getLocation(intent)

        updateUnIdentifiedData(
            HardwareData(
                speed = speed,
                engineOn = engineOn,
                engineHours = engineHours,
                odometer = odometer,
                vehicleLocation = location,
                isUD = true,
                udTime = time,
                udDate = date
            )
        )

        updateUdSyncStatus(SyncStatus.InProgress)
    }

    /**
     * Formats in UTC with an English locale, so the result does not depend on the phone's zone or
     * language. A new SimpleDateFormat is made on each call because that class is not thread-safe.
     */
    private fun parseDateFromTimestamp(timestamp: Long, requiredFormat: String): String? {
        if (timestamp <= 0) return null

        val dateFormat = SimpleDateFormat(requiredFormat, Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return dateFormat.format(Date(timestamp))
    }

    /**
     * Missing extras read as 0, so they never win the maximum; if all six are absent the result is
     * 0 and parseDateFromTimestamp returns null. Date treats the value as epoch milliseconds.
     */
    private fun getTimestamp(intent: Intent): Long {
        var timestamp: Long = 0

        val rpm = intent.getLongExtra("Engine_RPM_TimeStamp", 0)
        val engineHours = intent.getLongExtra("Engine_Hours_Timestamp", 0)
        val speed = intent.getLongExtra("Vehicle_Speed_Timestamp", 0)
        val odometer = intent.getLongExtra("Odometer_Timestamp", 0)
        val gps = intent.getLongExtra("GPS_Timestamp", 0)
        val ignition = intent.getLongExtra("Ignition_Timestamp", 0)

        timestamp = maxOf(rpm, engineHours, speed, odometer, gps, ignition)
        return timestamp
    }

    private fun getVin(intent: Intent): String {
        return intent.getStringExtra("VIN") ?: ""
    }

    private fun getEngineOnFromRPM(intent: Intent, lastMsgTime: Long) {
        lastData?.apply {
            this.engineOn = intent.getDoubleExtra("Engine_RPM", 0.0) > 0.0
        }
        lastData?.lastTime?.apply {
            commonTime = lastMsgTime
            engineOnTime = lastMsgTime
        }
    }

    /**
     * Both signals must agree: ignition true with an RPM of 0, or a positive RPM with ignition
     * missing, yields false.
     */
    private fun getEngineOn(intent: Intent): Boolean {
        val ignitionStatus = intent.getBooleanExtra("Ignition", false)
        val rpm = intent.getDoubleExtra("Engine_RPM", 0.0)
        val engineOn = ignitionStatus && rpm > 0

        return engineOn
    }

    private fun getOdometer(intent: Intent): Double {
        return intent.getDoubleExtra("Odometer", 0.0)
    }

    private fun getSpeed(intent: Intent): Double {
        return intent.getDoubleExtra("Vehicle_Speed", 0.0)
    }

    private fun getEngineHours(intent: Intent): Double {
        return intent.getDoubleExtra("Engine_Hours", 0.0)
    }

    /**
     * Missing coordinates or heading default to 0.0, and the fix is stamped with the time of
     * reading, not with GPS_Timestamp.
     */
    private fun getLocation(intent: Intent): VehicleLocation {
        val latitude = intent.getDoubleExtra("GPS_Latitude", 0.0)
        val longitude = intent.getDoubleExtra("GPS_Longitude", 0.0)
        val heading = intent.getDoubleExtra("GPS_Heading", 0.0)
        val headingName = HeadingDirection.getHeading(heading)

        return VehicleLocation.createFromHardware(
            latitude,
            longitude,
            headingName,
            DateFormatter.getTimestampMillis()
        )
    }

    private fun getMessageId(intent: Intent) {
        messageId = intent.getStringExtra("MESSAGEID")
        LogUtil.d(tag, "Message ID: $messageId")
    }

    /**
     * Trimmed because onReceive compares the result for equality with email, where stray
     * whitespace would send the current user's data down the unidentified path.
     */
    private fun getDriverId(intent: Intent): String {
        return intent.getStringExtra("Driver_Identifier")?.trim() ?: ""
    }

    private fun getDeviceIdentifier(intent: Intent): String {
        return intent.getStringExtra("Device_Identifier") ?: ""
    }

    /**
     * Broadcasts an acknowledgement for the last received message
     * @param result processing result sent to the device app
     * @param action originating action
     */
    private fun sendAckToAux(result: Int, action: String) {
        // PROCESSING_RESULT is sent as a string, and ORIGINATING_MESSAGEID is whatever
        // getMessageId stored, which is null when the message carried none.
        val intent = Intent()
        intent.action = "com.commandalkon.eld.intent.action.ACKNOWLEDGEMENT"
        intent.putExtra("ORIGINATING_ACTION", action)
        intent.putExtra("ORIGINATING_MESSAGEID", messageId)
        intent.putExtra("PROCESSING_RESULT", result.toString())
        this.context?.applicationContext?.sendBroadcast(intent)
        LogUtil.d(tag, "ACKNOWLEDGEMENT{ Message ID:$messageId, ORIGINATING_ACTION: $action}")
    }


    private fun registerHardwareReceiver(context: Context) {
        LogUtil.d(tag, "Register Hardware Receiver")
        val hardwareIntentFilter = IntentFilter()
        hardwareIntentFilter.addAction("com.commandalkon.eld.intent.action.DATA_UPDATE")
        // The AUX app is another package, so the receiver is exported; from Android 14 a receiver
        // for a non-system broadcast must say so, or registering it throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.applicationContext.registerReceiver(hardwareBroadcastReceiver, hardwareIntentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.applicationContext.registerReceiver(
                hardwareBroadcastReceiver,
                hardwareIntentFilter
            )
        }
        ishardwareReceiverRegistered = true
    }

    /**
     * When no receiver is registered, the call only logs.
     */
    private fun unregisterHardwareReceiver(context: Context) {
        LogUtil.d(tag, "Unregister Hardware Receiver")
        if (ishardwareReceiverRegistered) {
            context.applicationContext.unregisterReceiver(hardwareBroadcastReceiver)
            ishardwareReceiverRegistered = false
        }
    }

    private val hardwareBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Any delivery counts as proof of a live link, before the action or extras are
                // checked.
                updateConnectionStatus(HwConnectionStatus.Connected)
                // Taken once per broadcast so that VIN time in processLiveData is the moment the
                // message arrived.
                val lastMsgTime = DateFormatter.getTimestampMillis()
                intent?.let {
                    val action = it.action
                    action?.let {
                        LogUtil.d(tag, "Received Intent:  $action")
                        LogUtil.d(tag, "${intent.extras}")
                        when (action) {
                            "com.commandalkon.eld.intent.action.DATA_UPDATE" -> {
                                val driverId = getDriverId(intent)
                                // Any mismatch, including a missing driver identifier while email
                                // is set, routes the message to the unidentified path.
                                if (email != driverId) {
                                    LogUtil.d(tag, "Current user email: $email")
                                    // here we receive data from other driver.
                                    processUnidentifiedData(intent)
                                } else {
                                    // current user data, lets update live data
                                    processLiveData(lastMsgTime, intent)
                                }

                                // getMessageId must run before sendAckToAux, which reads the
                                // messageId field; the acknowledgement reports 1 for either path.
                                getMessageId(intent)
                                sendAckToAux(1, "com.commandalkon.eld.intent.action.DATA_UPDATE")
                                LogUtil.d(tag, "Driver ID: ${getDriverId(intent)}")
                                // Restarting the watchdog on each message means Disconnected is
                                // reported only after 30 seconds with no data.
                                startConnectionCheck()
                                // A run of live records can finish an unidentified batch here
                                // without waiting for the timeout.
                                checkForUdCompletion()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Replaces any pending watchdog with a new job on Dispatchers.IO in a fresh scope tied to no
     * lifecycle, so only cancelConnectionCheck or the timeout ends it.
     */
    private fun startConnectionCheck() {
        connectionCheckJob?.apply {
            if (isActive) {
                cancelConnectionCheck()
            }

            if (!isActive) {
                start()
            }
        }

        connectionCheckJob = CoroutineScope(Dispatchers.IO).launch {
            // Wait 30 seconds and update with disconnected state.
            delay(30000)
            LogUtil.d(
                tag,
                "No data reception in last 30 seconds. So updating connection status with disconnected."
            )
            updateConnectionStatus(HwConnectionStatus.Disconnected)

            LogUtil.d(tag, "Canceling connection check job..")
            // Cancellation is cooperative and no suspension point follows, so the sync check below
            // still runs after the job cancels itself.
            cancelConnectionCheck()

            // A batch left open when data stops is closed here instead of waiting for six live
            // records.
            if (udSyncStatus == SyncStatus.InProgress) {
                completeUDProcess()
            }
        }
    }

    /**
     * Clearing the field makes the next startConnectionCheck treat the watchdog as absent.
     */
    private fun cancelConnectionCheck() {
        connectionCheckJob?.apply {
            if (isActive || !isCancelled) {
                cancel()
            }

            connectionCheckJob = null
        }
    }
}
