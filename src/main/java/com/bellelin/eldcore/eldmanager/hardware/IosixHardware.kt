/*
 * Connects a BaseHardware implementation to an ELD Bluetooth device through the EldManager
 * library, turning live data records into vehicle data updates and draining the device's cached
 * records as unidentified-driving (UD) data. Incoming broadcasts go to OnDataRecord, which
 * dispatches them by type. A buffer record gives a start/end sequence range, and its start number
 * is queued. requestForNextRecord then asks for that record, processCache converts it and deletes
 * it, and a successful delete requests the next one. The queue, the isQueueProcessing flag, the
 * last buffer record and the UD counters are shared across these callbacks and coroutines.
 * initialize must run before connect because it creates iosixManager. Firmware updates need
 * isFirmwareUpdateAvailable to run first, since updateFirmware installs the version it stored, and
 * requests and deletes pause while an update runs.
 */
package com.bellelin.eldcore.eldmanager.hardware

import android.app.Service
import android.content.Context
import com.bellelin.eldcore.eldmanager.VehicleLocation
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BluetoothHelper
import com.bellelin.eldcore.eldmanager.hardware.model.BluetoothHardwareDetails
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareCode
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareDetails
import com.bellelin.eldcore.eldmanager.hardware.model.HeadingDirection
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.utils.LogUtil
import com.iosix.eldblelib.EldBleConnectionStateChangeCallback
import com.iosix.eldblelib.EldBleDataCallback
import com.iosix.eldblelib.EldBleError
import com.iosix.eldblelib.EldBroadcast
import com.iosix.eldblelib.EldBroadcastTypes
import com.iosix.eldblelib.EldBufferRecord
import com.iosix.eldblelib.EldCachedDataRecord
import com.iosix.eldblelib.EldCachedEngineoffRecord
import com.iosix.eldblelib.EldCachedEngineonRecord
import com.iosix.eldblelib.EldCachedPeriodicRecord
import com.iosix.eldblelib.EldCachedPoweronRecord
import com.iosix.eldblelib.EldDataRecord
import com.iosix.eldblelib.EldEngineStates
import com.iosix.eldblelib.EldFirmwareUpdateCallback
import com.iosix.eldblelib.EldManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumSet
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IosixHardware : BaseHardware() {

    /**
     * Null until initialize succeeds; every call goes through ?. so calls made earlier do nothing.
     */
    internal var iosixManager: EldManager? = null

    /**
     * Set in initialize and used by connectToDevice to reach the Bluetooth adapter.
     */
    var context : Context? = null
    /**
     * Holds only the most recently launched request or delete coroutine; each launch overwrites
     * it.
     */
    private var job: Job? = null

    /** PROPERTIES FOR MANAGING DATA/RECORD SYNC **/
    private var receivedUdCount = -1
    /**
     * -1 means unknown. It holds the largest range seen in a buffer record this session, so it is
     * the denominator for UD progress.
     */
    private var totalUdCount = -1
    /**
     * Taken from the latest buffer record's range, not counted down as records arrive.
     */
    private var remainingUdCount = -1

    /**
     * The last buffer record received; its startSeqNo is the number that processCache deletes.
     */
    private var bufferRecord: EldBufferRecord? = null
    /**
     * Incremented each time a request is queued; as a Byte it wraps from 127 to -128.
     */
    private var txSeqNo : Byte = 0

    /**
     * Reset only by initUdValues and setUdSyncComplete, so the five empty records need not be
     * consecutive.
     */
    private var zeroBuffer = 0                          // After 5 empty buffer records the UD sync is marked as completed
    private var connectionCallbackReceived = true
    /**
     * Start sequence numbers waiting for a RequestRecord call; replaced with an empty deque in
     * initialize, so entries from an earlier session are dropped.
     */
    private var requestQueue = ConcurrentLinkedDeque<Int>()
    /**
     * True from the moment a number is polled until a delete finishes or the queue is found empty,
     * so only one request runs at a time.
     */
    internal var isQueueProcessing = false

    /**************** IosixHardware DATA RECEIVED CALLBACK ****************/
    private val iosixDataCallback: EldBleDataCallback =
            object : EldBleDataCallback() {
                // Each handled type ends with requestForNextRecord, so any number still queued is
                // sent after the record is handled.
                override fun OnDataRecord(dataRec: EldBroadcast?, recordType: EldBroadcastTypes?) {
                    super.OnDataRecord(dataRec, recordType)

                    LogUtil.d(tag(), "RecordType: ${recordType?.name}")
                    LogUtil.d(tag(), "DataRecord=${dataRec?.broadcastString}")

                    when (recordType) {
                        EldBroadcastTypes.ELD_DATA_RECORD -> {
                            // A live data record is taken as proof of a connection, even if no
                            // state callback has arrived.
                            updateConnectionStatus(HwConnectionStatus.Connected)
                            onNewDataReceived(dataRec as? EldDataRecord)
                            requestForNextRecord()
                        }
                        EldBroadcastTypes.ELD_BUFFER_RECORD -> {
                            processBufferRecord(dataRec, recordType)
                            requestForNextRecord()
                        }
                        EldBroadcastTypes.ELD_CACHED_RECORD -> {
                            processCache(dataRec)
                            requestForNextRecord()
                        }
                        else -> Unit
                    }
                }
            }

    /****************** HardwareInterface CONNECTION CALLBACK ******************/
    private val iosixConnectionCallback: EldBleConnectionStateChangeCallback =
            object : EldBleConnectionStateChangeCallback() {
                override fun onConnectionStateChange(newState: Int) {
                    super.onConnectionStateChange(newState)
                    connectionCallbackReceived = true
                    // States 0, 1 and 2 map to Disconnected, Connecting and Connected. Any other
                    // code is only logged and clears connectionCallbackReceived.
                    when (newState) {

                        0 -> {
                            LogUtil.d(tag(), "State disconnected")
                            updateConnectionStatus(HwConnectionStatus.Disconnected)
                        }

                        1 -> {
                            LogUtil.d(tag(), "State connecting..")
                            updateConnectionStatus(HwConnectionStatus.Connecting)
                        }

                        2 -> {
                            LogUtil.d(tag(), "State connected")
                            updateConnectionStatus(HwConnectionStatus.Connected)
                        }

                        else -> {
                            LogUtil.d(tag(), "State code:$newState")
                            connectionCallbackReceived = false
                        }
                    }
                }
            }

    init {
        // The unchecked cast throws ClassCastException if the IOSIX details are not
        // BluetoothHardwareDetails.
        hardwareDetails = HardwareDetails.getHardwareDetails(HardwareCode.IOSIX.deviceType) as BluetoothHardwareDetails
    }

    /**
     * Returns false without creating the manager if the base class refuses, so later calls become
     * no-ops.
     */
    override fun initialize(context: Context, service: Service): Boolean {
        if (!super.initialize(context, service)) {
            return false
        }

        this.context = context
        requestQueue = ConcurrentLinkedDeque()
        initFirmwareUpdateCallback()

        // Iosix developer key
        iosixManager = EldManager.GetEldManager(context, IOSIX_API_KEY)

        return true
    }

    override fun connect(deviceAddress: String, context: Context) {
        super.connect(deviceAddress, context)

        connectToDevice(deviceAddress)
    }

    override fun disconnect(context: Context) {
        super.disconnect(context)

        try {
            // The finally block reports the stopped status whether or not DisconnectEld throws.
            iosixManager?.DisconnectEld()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(tag(), "Caught exception caused by: ${Unit}")
        } finally {
            updateConnectionStatusOnEldStopped()
        }
    }

    /********************** FIRMWARE UPDATE ***********************/
    private var fwUpdateCallback: EldFirmwareUpdateCallback? = null

    /**
     * Runs on the IO dispatcher and compares both versions as integers. For example, latest "12"
     * against device "10" gives true, while a missing or non-numeric value on either side gives
     * false. The callback is invoked on Main.
     */
    override fun isFirmwareUpdateAvailable(callback: (Boolean) -> Unit) {
        super.isFirmwareUpdateAvailable(callback)

        CoroutineScope(Dispatchers.IO).launch {
            val response = FirmwareUpdateUtil.checkIfFirmwareUpdateIsNeeded(HardwareCode.IOSIX)
            val deviceFwVersion = response?.latestFirmwareVersion?.toIntOrNull()
            val currentFwVersion = runCatching { iosixManager?.GetFirmwareVersion()?.toInt() }.getOrNull()

            LogUtil.d("Firmware_Version", "Current = $currentFwVersion")
            LogUtil.d("Firmware_Version", "Latest = $deviceFwVersion")

            val updateAvailable = if (deviceFwVersion != null && currentFwVersion != null) {
                deviceFwVersion > currentFwVersion
            } else {
                false
            }

            // Stored even when no update is newer; updateFirmware installs this value rather than
            // its own argument.
            latestFirmwareVersion = deviceFwVersion
            withContext(Dispatchers.Main) {
                callback.invoke(updateAvailable)
            }
        }
    }

    private var latestFirmwareVersion: Int? = null

    /*************************************************************** HELPER FUNCTIONS ***************************************************************/
    /********************** BLE HARDWARE FUNCTIONS ************************/
    private fun connectToDevice(btDeviceAddress: String) {
        // UD counters are reset before every connect, so each session's sync starts from
        // NotStarted.
        connectionCallbackReceived = false
        initUdValues()

        iosixManager?.apply {
            val events = EnumSet.of(
                EldBroadcastTypes.ELD_BUFFER_RECORD,
                EldBroadcastTypes.ELD_CACHED_RECORD,
                EldBroadcastTypes.ELD_DATA_RECORD
            )
            // If the context or the adapter is null, a null device is passed on to ConnectToELd.
            val device = context?.let { BluetoothHelper.getBluetoothAdapter(it)?.getRemoteDevice(btDeviceAddress) }
            // Subscribes to buffer, cached and live data records only; other broadcast types reach
            // the else branch.
            ConnectToELd(iosixDataCallback, events, iosixConnectionCallback, device)
        }
    }

    /**
     * Same reset as setUdSyncComplete, but it sets the status directly to NotStarted instead of
     * reporting Completed.
     */
    private fun initUdValues() {
        udSyncStatus = SyncStatus.NotStarted
        zeroBuffer = 0
        totalUdCount = -1
        remainingUdCount = -1
        receivedUdCount = -1
    }

    private fun setUdSyncComplete() {
        updateUdSyncStatus(SyncStatus.Completed)
        zeroBuffer = 0
        totalUdCount = -1
        remainingUdCount = -1
        receivedUdCount = -1
    }

    /**
     * All timestamps on lastData get the same current time. Speed and odometer are converted with
     * kmToMiles, and the result is passed to updateData. If lastData is null, nothing is filled
     * in, but updateData is still called with null.
     */
    private fun onNewDataReceived(dataRec: EldDataRecord?) {

        if(dataRec == null) {
            LogUtil.e(tag(), "DataRec is null.")
            return
        }
        val currentTimeMillis = DateFormatter.getTimestampMillis()

        lastData?.apply {
            lastTime?.apply {
                commonTime = currentTimeMillis
                speedTime = currentTimeMillis
                odometerTime = currentTimeMillis
                engineHoursTime = currentTimeMillis
                locationTime = currentTimeMillis
            }
        }

        lastData?.apply {
            engineOn = dataRec.engineState == EldEngineStates.ENGINE_ON
            speed = DistanceUtils.kmToMiles(dataRec.speed)
            odometer = DistanceUtils.kmToMiles(dataRec.odometer)
            engineHours = dataRec.engineHours
            vehicleVin = dataRec.vin

            val vehicleLat = dataRec.latitude
            val vehicleLong = dataRec.longitude
            // The location uses a second reading of the clock, so it can differ slightly from the
            // times set above.
            val timestamp = DateFormatter.getTimestampMillis()

            vehicleLocation = VehicleLocation.createFromHardware(
                vehicleLat,
                vehicleLong,
                HeadingDirection.getHeading(dataRec.course),
                timestamp
            )
        }

        updateData(lastData)
    }

    /**
     * Requests the next queued record after a delay of [DELAY_REQ_RECORD] ms
     */
    internal fun requestForNextRecord() {
        // Only one record request is in flight at a time. isQueueProcessing is cleared here when
        // the queue is empty, and after each delete.
        if (requestQueue.size <= 0) {
            isQueueProcessing = false
            return
        }
        if (isQueueProcessing) {
            return
        }

        isQueueProcessing = true
        requestQueue.poll()?.let { seqNum ->
            job = CoroutineScope(Dispatchers.Default).launch {
                delay(DELAY_REQ_RECORD)
                LogUtil.d(tag(), "Requesting record when seqNum = $seqNum")
                val result = iosixManager?.RequestRecord()
                LogUtil.d(tag(), "RequestRecord result=${result?.name}")
            }
        }
    }

    /**
     * Ignored once this session's UD sync has completed. Otherwise the record updates the range
     * counters, may complete the sync, and queues its start number.
     */
    private fun processBufferRecord(dataRec: EldBroadcast?, recordType: EldBroadcastTypes?) {
        if (udSyncStatus == SyncStatus.Completed) {
            // no more processing is needed for this sync sequence
            return
        }

        bufferRecord = dataRec as? EldBufferRecord
        bufferRecord?.apply {
            // Example: start 3 and end 7 give 5 remaining. If either value is 0 or below, the
            // range counts as empty (0).
            remainingUdCount = if (endSeqNo > 0 && startSeqNo > 0) (endSeqNo - startSeqNo + 1) else 0
            // The total starts at the first range seen and only grows, so progress is measured
            // against the largest backlog reported.
            if (totalUdCount == -1 || remainingUdCount > totalUdCount) {
                totalUdCount = remainingUdCount
            }

            // Mark the UD sync as completed after 5 empty buffer records while the sync is in progress
            if (udSyncStatus == SyncStatus.InProgress && remainingUdCount == 0) {
                // An empty range counts toward completion only while the sync is InProgress. The
                // fifth such record completes it and resets the counter.
                if (++zeroBuffer == 5) {
                    LogUtil.d(tag(), "Calling setUdSyncComplete() as zeroBuffer == 5")
                    setUdSyncComplete()
                }
            }
            if (startSeqNo > 0 && endSeqNo > 0) {
                // Only the first record of the range is queued, so each buffer record leads to at
                // most one request.
                updateRequestQueue(startSeqNo)
            }
        } ?: LogUtil.d(tag(), "EldBufferRecord is null.")
    }

    /**
     * Nothing is queued while a firmware update runs. If startSeqNo is greater than endSeqNo the
     * range is empty and nothing is queued.
     */
    private fun updateRequestQueue(recNo: Int) {
        if (isFirmwareUpdating) return

        bufferRecord?.apply {
            if (recNo in startSeqNo..endSeqNo) {
                // Format the request command with the record number
                val formatted = String.format(Locale.getDefault(), "REQUEST,%d\r\n", recNo)

                // Create a ByteArray of the formatted string
                val formattedAsByteArray = formatted.toByteArray()

                // Create a final ByteArray making space (one byte) for TxSequence
                val finalByteArray = ByteArray(formattedAsByteArray.size + 1)

                // Copy the formattedAsByteArray into finalByteArray, with zero-position reserved for TxSequence
                System.arraycopy(formattedAsByteArray, 0, finalByteArray, 1, formattedAsByteArray.size)

                // Set first byte (position: zero) as TxSequence eg: 1, 2 3
                finalByteArray[0] = txSeqNo++

                LogUtil.d(tag(), "RequestQueue updated with seqNum = $recNo")
                // Duplicates are allowed, so the same start number reported by several buffer
                // records is queued and requested more than once.
                requestQueue.add(recNo)
                requestForNextRecord()
            }
        }
    }

    /**
     * The cached record's own seqNum is only logged; the delete targets the last buffer record's
     * startSeqNo. The method returns without deleting if no buffer record has arrived yet.
     */
    private fun processCache(fullRecord: EldBroadcast?) {
        val record = fullRecord as? EldCachedDataRecord
        val startSeq = bufferRecord?.startSeqNo

        LogUtil.d(tag(), "EldCachedDataRecord type: ${record?.javaClass?.simpleName}")
        LogUtil.d(tag(), "Record seqNum = ${record?.seqNum}")
        LogUtil.d(tag(), "Record sequence = ${record?.sequence}")
        LogUtil.d(tag(), "Last BufferRecord startSeq = ${bufferRecord?.startSeqNo}")

        if (startSeq == null || startSeq < 0) {
            LogUtil.d(tag(), "processCache cannot be completed as startSeq = $startSeq")
            return
        }

        // Every record type is deleted, but only periodic records are turned into UD data.
        when (record) {
            is EldCachedPoweronRecord -> deleteRecord(startSeq)
            is EldCachedPeriodicRecord -> {
                prepareUDLogs(record)
                deleteRecord(startSeq)
            }
            is EldCachedEngineoffRecord -> deleteRecord(startSeq)
            is EldCachedEngineonRecord -> deleteRecord(startSeq)
            else -> deleteRecord(startSeq)
        }
    }

    /**
     * Deletes exactly one record (seqNum..seqNum) after the same 500 ms delay. Does nothing during
     * a firmware update, which leaves isQueueProcessing set.
     */
    private fun deleteRecord(seqNum: Int) {
        if (isFirmwareUpdating) return
        job = CoroutineScope(Dispatchers.Default).launch {
            delay(DELAY_REQ_RECORD)

            LogUtil.d(tag(), "Deleting Record with seqNum = $seqNum")
            val result = iosixManager?.DeleteRecord(seqNum, seqNum)
            LogUtil.d(tag(), "DeleteRecord result=${result?.name}")

            // A successful delete releases the queue and requests the next record at once. On any
            // other result, the queue is released and the next received record sends the request.
            isQueueProcessing = false
            if (result == EldBleError.SUCCESS) requestForNextRecord()
        }
    }

    /**
     * Builds a UD HardwareData from a periodic record and moves the status to Started if it is not
     * already Started or InProgress. Records with too small a unixTime are dropped after that
     * status change but before any counting.
     */
    private fun prepareUDLogs(periodicRecord: EldCachedPeriodicRecord) {
        LogUtil.i(tag(), "Prepare UD Logs--> $periodicRecord")

        LogUtil.d(tag(), "PeriodicRecord=${periodicRecord.broadcastString}")
        if (udSyncStatus == SyncStatus.Completed) return

        val odometer = DistanceUtils.kmToMiles(periodicRecord.odometer)
        val engineOn = getEngineOnFromRpm(periodicRecord.rpm)
        val engineHours = periodicRecord.engineHours
        val speed = DistanceUtils.kmToMiles(periodicRecord.speed)
        // The record's unixTime is in seconds, and VehicleLocation is given milliseconds.
        val lastLocationTime = periodicRecord.unixTime * 1000
        val location = VehicleLocation.createFromHardware(
                periodicRecord.latitude,
                periodicRecord.longitude,
                HeadingDirection.getHeading(periodicRecord.course),
                lastLocationTime
        )
        // Date and time are formatted in UTC, not in the device's zone.
        val formattedDate = parseDateFromIosix(periodicRecord.unixTime, "MM-dd-yyyy")
        val formattedTime = parseDateFromIosix(periodicRecord.unixTime, "HH:mm:ss")

        HardwareData(
                speed,
                engineOn,
                engineHours,
                odometer,
                location,
                udDate = formattedDate,
                udTime = formattedTime,
                isUD = true,
        ).also { udData ->
            if (udSyncStatus != SyncStatus.Started &&
                    udSyncStatus != SyncStatus.InProgress) {
                updateUdSyncStatus(SyncStatus.Started)
            }

            if (periodicRecord.unixTime < MIN_VALID_UNIX_TIME) {
                LogUtil.d("HardwareData_UD", udData.toString())
                LogUtil.e(tag(), "UD unixTime is less than $MIN_VALID_UNIX_TIME, hence UD not processed.")
                return
            }
            updateUnIdentifiedData(udData)

            if (receivedUdCount == -1) receivedUdCount = 0
            receivedUdCount++

            if (totalUdCount > 0 && totalUdCount >= remainingUdCount) {
                // Example: total 10 and remaining 4 give (10 - 4) * 100 / 10 = 60 percent, using
                // integer division.
                val progress = ((totalUdCount - remainingUdCount) * 100) / totalUdCount
                updateUdSyncStatus(SyncStatus.InProgress, progress)
            }

            remainingUdCount?.also {
                // The sync completes when the latest buffer record reported an empty range at the
                // time this periodic record is handled.
                if (it == 0) {
                    LogUtil.d(tag(), "Calling setUdSyncComplete() as remainingUdCount == 0")
                    setUdSyncComplete()
                }
            }
        }
    }

    /**
     * Creates a new formatter on each call with English locale and UTC. For example, 0 seconds
     * gives "01-01-1970" for "MM-dd-yyyy" and "00:00:00" for "HH:mm:ss".
     */
    private fun parseDateFromIosix(unixTimeInSeconds: Long, requiredFormat: String): String {
        val date = Date(unixTimeInSeconds * 1000)
        val dateFormat = SimpleDateFormat(requiredFormat, Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }

    /**
     * Set by updateFirmware and cleared by a Completed or Error notification; while it is set,
     * requests and deletes are skipped.
     */
    private var isFirmwareUpdating = false
    /**
     * Parsed from the last word of the "Initiating" notification. Null means progress cannot be
     * computed.
     */
    private var firmwareUpdateTotalSize: Int? = null

    companion object {

        const val FwUpdateInitiating = "Initiating firmware update"
        const val FwUpdateBytesUploaded = "Bytes Uploaded"
        const val FwUpdateCompleted = "Update completed"
        const val FwUpdateError = "Error"
        const val FwUpdateDownloading = "Downloading firmware update file from server"

        /**
         * Milliseconds waited before each RequestRecord and DeleteRecord call.
         */
        const val DELAY_REQ_RECORD = 500L
        /**
         * Compared with a periodic record's unixTime in seconds; smaller values are discarded.
         */
        const val MIN_VALID_UNIX_TIME = 10000000L
        const val IOSIX_API_KEY = "123456789A"
        const val IOSIX_DATE_TIME_FORMAT = "MM-dd-yyyy HH:mm:ss"

        fun tag(): String = IosixHardware::class.java.simpleName
    }

    private fun initFirmwareUpdateCallback() {
        // Statuses are matched by case-insensitive substring, in this order, and only the first
        // match acts. A status matching none of them is only logged.
        fwUpdateCallback = object : EldFirmwareUpdateCallback() {
            override fun onUpdateNotification(status: String) {
                super.onUpdateNotification(status)

                LogUtil.d(tag(), status)
                when {
                    status.contains(FwUpdateDownloading, ignoreCase = true) -> {
                        updateFirmwareUpdateStatus(SyncStatus.InProgress)
                    }
                    status.contains(FwUpdateInitiating, ignoreCase = true) -> {
                        calculateFirmwareUpdateTotalSize(status)
                    }
                    status.contains(FwUpdateBytesUploaded, ignoreCase = true) -> {
                        updateFirmwareUpdateStatus(SyncStatus.InProgress, calculateFirmwareUpdateProgress(status))
                    }
                    status.contains(FwUpdateCompleted, ignoreCase = true) -> {
                        isFirmwareUpdating = false
                        updateFirmwareUpdateStatus(SyncStatus.Completed)
                    }
                    status.contains(FwUpdateError, ignoreCase = true) -> {
                        isFirmwareUpdating = false
                        updateFirmwareUpdateStatus(SyncStatus.Failed)
                    }
                }
            }
        }
    }

    /**
     * Example: with a total of 2000 and a status whose last word is "500", the result is 500 * 100
     * / 2000 = 25. The result is null when the total is unknown or the last word is not an
     * integer.
     */
    private fun calculateFirmwareUpdateProgress(status: String): Int? {
        val total = firmwareUpdateTotalSize ?: -1
        var result: Int? = null

        if (total > 0) {
            val splits = status.split(" ")
            if (splits.isNotEmpty()) {
                val chunk = runCatching { splits.last().toInt() }.getOrNull()
                result = chunk?.let { it * 100 / total }
            }
        }
        return result
    }

    /**
     * Example: a status ending in " 2000" stores 2000. A last word that is not an integer stores
     * null, which turns off progress reporting.
     */
    private fun calculateFirmwareUpdateTotalSize(status: String) {
        val splits = status.split(" ")
        if (splits.isNotEmpty()) {
            firmwareUpdateTotalSize = runCatching { splits.last().toInt() }.getOrNull()
        }
    }

    /**
     * newVersion is ignored. Nothing starts unless isFirmwareUpdateAvailable has already stored a
     * version. Started and InProgress are both reported right after StartUpdate is called.
     */
    override fun updateFirmware(newVersion: String?, callback: (SyncStatus, Int?) -> Unit) {
        val version = latestFirmwareVersion?.toString()
        super.updateFirmware(version, callback)

        LogUtil.d(tag(), "Updating firmware.")
        version?.let {
            isFirmwareUpdating = true
            iosixManager?.StartUpdate(fwUpdateCallback, it)
            updateFirmwareUpdateStatus(SyncStatus.Started)
            updateFirmwareUpdateStatus(SyncStatus.InProgress)
        }
    }

    override fun cancelFirmwareUpdate() {}

    /**
     * Always reports that progress is available, whatever the base class returns.
     */
    override fun isFirmwareUpdateProgressAvailable(): Boolean {
        super.isFirmwareUpdateProgressAvailable()
        return true
    }
}
