/*
 * Connects the app to a Bluetooth telematics tracker through the tracker SDK's singleton
 * TrackerService and adapts it to the BaseHardware contract. initialize sets up the SDK, registers
 * a state observer and routes EVENT requests to requestHandler; connect and disconnect manage the
 * one tracker link, and firmware calls go to the service. Each telemetry event goes through
 * requestHandler, which writes live data into lastData, or passes historic unidentified records to
 * updateUnIdentifiedData, and then acknowledges the event. Three odometer flags are shared by the
 * event handler, getOdometerOffset and processObd2Odometer, and they decide when the OBD2 odometer
 * may be written.
 */
package com.bellelin.eldcore.eldmanager.hardware

import android.app.Service
import android.content.Context
import com.bellelin.eldcore.eldmanager.VehicleLocation
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.DecimalFormatter
import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.eldmanager.hardware.model.BluetoothHardwareDetails
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareCode
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareDetails
import com.bellelin.eldcore.eldmanager.hardware.model.HeadingDirection
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.utils.LogUtil
import com.pt.sdk.AbstractTrackerStateObserver
import com.pt.sdk.BaseRequest
import com.pt.sdk.BaseStatus
import com.pt.sdk.DateTimeParam
import com.pt.sdk.EventParam
import com.pt.sdk.GeolocParam
import com.pt.sdk.RequestHandler
import com.pt.sdk.Sdk
import com.pt.sdk.StatusHandler
import com.pt.sdk.SystemVar
import com.pt.sdk.TSError
import com.pt.sdk.TelemetryEvent
import com.pt.sdk.TrackerAlreadyConnectedException
import com.pt.sdk.TrackerNotFoundException
import com.pt.sdk.TrackerService
import com.pt.sdk.request.GetDeviceInfo
import com.pt.sdk.request.GetSystemVar
import com.pt.sdk.request.SetSystemVar
import com.pt.sdk.request.TelemetryEventHandler
import com.pt.sdk.status.AckEvent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * BaseHardware implementation whose connection, telemetry and firmware state all live in the
 * process-wide TrackerService, so only one tracker can be served at a time.
 */
class Pt30Hardware : BaseHardware() {

    /**
     * Counts live events since the connection or since the last historic event. When it passes 5
     * while the unidentified sync is InProgress, that sync is marked Completed.
     */
    private var liveRecordsCount: Int = 0

    /**
     * Most recent decoded telemetry event, read only for the log output of getEventDetails.
     * forgetAndConnect clears it.
     */
    private var lastTelemetryEvent: TelemetryEvent? = null

    /**
     * Set once getOdometerOffset gets any reply or error. While it is false, every event that
     * carries an OBD2 tag sends the offset request again. A successful connect and resetValues
     * clear it.
     */
    private var isOffsetOdometerChecked = false
    /**
     * Gates processObd2Odometer: until it is true, OBD2 odometer readings are logged but never
     * stored in lastData.
     */
    private var isObd2OdometerOffsetUpdated = false
    /**
     * Once true, a zero offset reply no longer invokes odometerOffsetRequestCallback.
     */
    private var isOdometerOffsetSuggestionShown = false
    /**
     * The mObd2 value of the latest event. When it is non-null, onOdometer takes the OBD2 path and
     * requestHandler starts the offset check.
     */
    private var obd2Tag: Int? = null

    private var stateObserver: Pt30TrackerStateObserver? = null

    /**
     * The cast throws ClassCastException if the details registered for the PT30 type are not
     * BluetoothHardwareDetails.
     */
    init {
        hardwareDetails =
            HardwareDetails.getHardwareDetails(HardwareCode.PT30.deviceType) as BluetoothHardwareDetails
    }

    /**
     * Returns false without touching the SDK when the base setup fails. Otherwise the order is:
     * SDK init and API key, close any existing device link, create the observer, initialize the
     * service once, register the observer, and install the EVENT handler.
     */
    override fun initialize(context: Context, service: Service): Boolean {
        if (!super.initialize(context, service)) return false

        Sdk.getInstance().initialize(context)
        Sdk.getInstance().setApiKey(PT30_API_KEY)

        // A device left from an earlier session is disconnected and closed, so the next connect
        // starts from a closed service.
        if (TrackerService.getInstance().device != null) {
            TrackerService.getInstance()
                .disconnect()
            TrackerService.getInstance().close()
        }

        stateObserver = Pt30TrackerStateObserver()

        // The service is a singleton, so it is initialized only on the first call.
        if (!TrackerService.getInstance().isInitialized) {
            TrackerService.getInstance().initialize(service)
        }
        stateObserver?.register(context)

        // Without this handler, telemetry events from the tracker would never reach
        // processLiveData or processHistoricData.
        TrackerService.getInstance()
            .setReqHandler(BaseRequest.Type.EVENT, requestHandler)
        return true
    }

    /**
     * Does nothing but log when the service already reports a connection. A successful connect
     * clears isOffsetOdometerChecked, so the next OBD2 event reads the override odometer again.
     */
    override fun connect(deviceAddress: String, context: Context) {
        super.connect(deviceAddress, context)
        if (!TrackerService.getInstance().isConnected)
            try {
                TrackerService.getInstance().connect(deviceAddress)
                isOffsetOdometerChecked = false
            } catch (e: TrackerAlreadyConnectedException) {
                // An already-connected service is closed and a connection is tried once more.
                // Exceptions other than the two that forgetAndConnect catches propagate out of
                // connect, because they are thrown from inside this catch block.
                forgetAndConnect()
            } catch (e: TrackerNotFoundException) {
                LogUtil.e(tag(), "${this.deviceAddress} not found.")
            } catch (e: Exception) {
                LogUtil.e(tag(), e.localizedMessage)
            }
        else {
            LogUtil.d(tag(), "PT30 is already connected.")
        }
    }

    /**
     * Makes one retry after closing the service. If the retry fails, the service is closed again,
     * so it is not left half open.
     */
    private fun forgetAndConnect() {
        TrackerService.getInstance().close()
        try {
            lastTelemetryEvent = null
            TrackerService.getInstance().connect(deviceAddress)
        } catch (tae: TrackerAlreadyConnectedException) {
            LogUtil.e(tag(), tae.message.toString())
            TrackerService.getInstance().close()
        } catch (tne: TrackerNotFoundException) {
            LogUtil.e(tag(), tne.message.toString())
            TrackerService.getInstance().close()
        }
    }

    /**
     * Tears down the link before unregistering the observer, then reports the stopped state
     * through the base class.
     */
    override fun disconnect(context: Context) {
        super.disconnect(context)
        if (TrackerService.getInstance().device != null) {
            TrackerService.getInstance().disconnect()
            TrackerService.getInstance().close()
        }
        stateObserver?.unregister(context)
        updateConnectionStatusOnEldStopped()
    }


    /**
     * A second request during an upgrade is only logged. Started is reported at once, and
     * progress, completion or failure arrive later through the observer's firmware callbacks.
     */
    override fun updateFirmware(newVersion: String?, callback: (SyncStatus, Int?) -> Unit) {
        super.updateFirmware(newVersion, callback)
        if (TrackerService.getInstance().isUpgrading) {
            LogUtil.e(tag(), "Firmware is already in updating status.")
            return
        }
        TrackerService.getInstance().upgrade()
        updateFirmwareUpdateStatus(SyncStatus.Started)
    }

    override fun cancelFirmwareUpdate() {
        super.cancelFirmwareUpdate()
        TrackerService.getInstance().cancelUpgrade()
    }


    override fun isFirmwareUpdateAvailable(callback: (Boolean) -> Unit) {
        super.isFirmwareUpdateAvailable(callback)
        LogUtil.d("Firmware_Version", "Current = " + TrackerService.getInstance().getDeviceInfo().mvi.text)
        // The availability check runs on the IO dispatcher, and the callback is always delivered
        // on the Main dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            val isUpdateAvailable = TrackerService.getInstance().isUpgradeAvailable()
            withContext(Dispatchers.Main) {
                callback(isUpdateAvailable)
            }
        }
    }

    /**
     * Always reports that an upgrade can be cancelled, matching cancelFirmwareUpdate's call to
     * cancelUpgrade.
     */
    override fun isFirmwareUpdateCancelable(): Boolean {
        super.isFirmwareUpdateCancelable()
        return true
    }

    /**
     * Always true, because onFwUpgradeProgress forwards percentages to updateFirmwareUpdateStatus.
     */
    override fun isFirmwareUpdateProgressAvailable(): Boolean {
        super.isFirmwareUpdateProgressAvailable()
        return true
    }


    /**
     * Inner class, so its callbacks update the enclosing hardware's connection status, firmware
     * status and lastData.
     */
    inner class Pt30TrackerStateObserver : AbstractTrackerStateObserver() {
        fun tag(): String = Pt30TrackerStateObserver::class.java.simpleName

        override fun onConnected() {
            LogUtil.d(tag(), "onConnected")
            updateConnectionStatus(HwConnectionStatus.Connected)
            // A new connection starts the live-record count for unidentified-sync completion from
            // zero.
            liveRecordsCount = 0
        }

        /**
         * After sync, copies the tracker serial into lastData and publishes it. It then sets the
         * EVENT system variable to true, with no response handler and a 2000 timeout.
         */
        override fun onSynced() {
            val tracker = TrackerService.getInstance().deviceInfo
            LogUtil.d(tag(), "onSynced: " + TrackerService.getInstance().deviceInfo.SN)
            if (tracker != null) {
                lastData?.serialKey = tracker.SN
                updateData(lastData)
            }

            val req = SetSystemVar()
            req.setBoolean(SystemVar.EVENT, true)
            TrackerService.getInstance().sendRequest(req, null, 2000)
        }

        override fun onDiscovered() {
            LogUtil.d(tag(), "onDiscovered")
        }

        override fun onDisconnected() {
            LogUtil.d(tag(), "onDisconnected")
            updateConnectionStatus(HwConnectionStatus.Disconnected)
        }

        override fun onError(ec: TSError?) {
            LogUtil.d(tag(), "onError ${ec?.mCode}")
        }

        /**
         * Together with the two callbacks below, maps the SDK's upgrade outcomes onto SyncStatus
         * Completed, Failed and InProgress with a percentage.
         */
        override fun onFwUpgradeCompleted() {
            updateFirmwareUpdateStatus(SyncStatus.Completed)
        }

        override fun onFwUpgradeFailed(ec: TSError?) {
            updateFirmwareUpdateStatus(SyncStatus.Failed)
        }

        override fun onFwUpgradeProgress(progressPercent: Int?) {
            updateFirmwareUpdateStatus(SyncStatus.InProgress, progressPercent)
        }

        override fun onFwUptodate() {
            LogUtil.d(tag(), "onFwUptodate")
        }


        override fun onDiagsDump(dfn: String?) {
            super.onDiagsDump(dfn)
            LogUtil.d(tag(), "onDiagsDump")

        }

        override fun onDiagsDumpFailed(ec: TSError?) {
            super.onDiagsDumpFailed(ec)
            LogUtil.d(tag(), "onDiagsDumpFailed")
        }

    }

    /**
     * Handles each EVENT request: it records the event and OBD2 tag, starts the offset check or
     * the VIN lookup when needed, routes the event to the live or historic path, may close the
     * unidentified sync, and acknowledges last. For example, after a historic batch the sixth
     * consecutive live event makes liveRecordsCount 6, which is greater than 5, so the sync
     * becomes Completed and the count resets.
     */
    private var requestHandler: RequestHandler =
        RequestHandler { _: Context, request: BaseRequest ->
            val eventHandler = TelemetryEventHandler(request)
            lastTelemetryEvent = eventHandler.mTm
            obd2Tag = eventHandler.mTm.mObd2
            // The offset read starts only for events carrying an OBD2 tag, and only until some
            // reply or error marks it checked.
            if (obd2Tag != null) {
                if (!isOffsetOdometerChecked) {
                    getOdometerOffset()
                }
            }

            // An engine-on event asks for device info, and deviceInfoHandler takes the VIN from
            // the reply.
            if (eventHandler.mTm.mEvent == EventParam.EV_ENGINE_ON) {
                val getDeviceInfoRequest = GetDeviceInfo()
                TrackerService.getInstance().sendRequest(
                    getDeviceInfoRequest, deviceInfoHandler, 2000
                )
            }
            val geolocParam = eventHandler.mTm.mGeoloc
            val dateTimeParam: DateTimeParam = eventHandler.mTm.mDateTime
            val deviceInfo = TrackerService.getInstance().deviceInfo
            val event = ("id=" + deviceInfo?.SN + "&lat=" + geolocParam.latitude +
                    "&lon=" + geolocParam.longitude + "&sat=" + geolocParam.satCount.toInt() + "&speed=" +
                    geolocParam.speed.toInt() + "&head=" + geolocParam.heading.toInt() + "&date=" + dateTimeParam.date + "&time=" + dateTimeParam.time)

            LogUtil.d(
                tag(),
                "Event: ${eventHandler.mTm.mEvent}:${eventHandler.mTm.mSeq}"
            )
            LogUtil.d(tag(), "Event Details: ")
            LogUtil.d(tag(), "Event Details parsed: ${getEventDetails(lastTelemetryEvent)}")
            // The ack echoes the request's SEQ and DATE values. It is built here but sent only
            // after processing finishes.
            val ack = AckEvent(
                0, request.getValue(
                    BaseRequest.Key.SEQ
                ), request.getValue(BaseRequest.Key.DATE)
            )
            if (eventHandler.mTm.mIsLive) {
                processLiveData(eventHandler, geolocParam);
            } else {
                processHistoricData(eventHandler, geolocParam);
            }

            if (liveRecordsCount > 5 && udSyncStatus == SyncStatus.InProgress) {
                updateUdSyncStatus(SyncStatus.Completed)
                liveRecordsCount = 0
                LogUtil.d(tag(), "UnIdentified Log Completed")
            }
            TrackerService.getInstance().sendStatus(ack)
        }


    /**
     * Replaces lastData's VIN only with a non-null, non-empty value, so an empty reply keeps the
     * previous VIN. A timeout is only logged.
     */
    var deviceInfoHandler: StatusHandler = object : StatusHandler {
        override fun onRecv(context: Context, status: BaseStatus) {
            val vin: String? = status.getValue(BaseStatus.Key.VIN)
            if (vin != null && vin.length > 0) {
                lastData?.vehicleVin = vin
                updateData(lastData)
                LogUtil.d(tag(), "VIN: $vin")
                LogUtil.d(tag(), "FN: ${status.getValue(BaseStatus.Key.FN)}")
            }
        }

        override fun onError(context: Context) {
            LogUtil.e(tag(), "Timeout: Failed to update VIN after Engine ON.")
        }
    }

    /**
     * Builds a multi-line summary for logging and returns null when no event has been received.
     */
    private fun getEventDetails(event: TelemetryEvent?): String? {
        return event?.let {
            """
            Sequence: ${it.mSeq}
            EventParam: ${it.mEvent}DateTime: ${it.mDateTime}
            Geoloc: ${it.mGeoloc}
            Odometer: ${it.mOdometer}
            Velocity: ${it.mVelocity}
            EngineHours: ${it.mEngineHours}
            RPM: ${it.mRpm}
            OBD2: ${it.mObd2}
            EngineAge: ${it.mEngineAge}
            IsLive: ${it.mIsLive}
            """.trimMargin()
        }
    }

    override fun reconnect() {

    }

    /**
     * Clears all three odometer flags. The next OBD2 event then reads the override odometer again
     * and may invoke the offset prompt again.
     */
    fun resetValues() {
        isOdometerOffsetSuggestionShown = false
        isObd2OdometerOffsetUpdated = false
        isOffsetOdometerChecked = false
    }


    /**
     * Takes miles, converts them with milesToKm and truncates toward zero. If milesToKm returns
     * 160.93 for 100.0, the value sent is "160"; a null input sends "0". The callback gets true
     * with a message on reply, or false on error. The odometer flags are left unchanged.
     */
    fun updateOdometerValue(odometerInput: Double?, callback: (Boolean, String) -> Unit) {
        // The override odometer is sent in whole kilometers (truncated)
        val setOdometerOffset: String = if (odometerInput != null) {
            DistanceUtils.milesToKm(odometerInput).toInt().toString()
        } else {
            0.0.toInt().toString()
        }

        val request = SetSystemVar()
        request.setVar(SYS_VAR_OVERRIDE_ODO, setOdometerOffset)
        TrackerService.getInstance()
            .sendRequest(request, object : StatusHandler {
                override fun onRecv(context: Context, baseStatus: BaseStatus) {
                    val message =
                        "Override odometer is set to " + setOdometerOffset + " on hardware: " + TrackerService.getInstance().deviceInfo.SN
                    LogUtil.d(tag(), baseStatus.toString())
                    LogUtil.d(tag(), message)
                    callback(true, message)
                }

                override fun onError(context: Context) {
                    LogUtil.e(tag(), "Error setOdometerOffset")
                    callback(false, "Error setOdometerOffset")
                }
            }, 2000)
    }


    /**
     * Reads the override-odometer variable from the reply's "Y" key. A positive value sets both
     * remaining flags, so OBD2 readings are used. Zero or less leaves isObd2OdometerOffsetUpdated
     * false and invokes the prompt callback unless the suggestion was already shown. A missing key
     * sets all flags. An error sets checked and updated, but not shown.
     */
    private fun getOdometerOffset() {
        val request = GetSystemVar(SYS_VAR_OVERRIDE_ODO)
        TrackerService.getInstance()
            .sendRequest(request, object : StatusHandler {
                override fun onRecv(context: Context, baseStatus: BaseStatus) {
                    LogUtil.d(tag(), baseStatus.toString())
                    LogUtil.d(tag(), "getOverrideOdometerFromPacificTrack PT30_onReceive")

                    if (baseStatus.getKV()?.containsKey("Y") == true) {
                        isOffsetOdometerChecked = true
                        val odometerValue = baseStatus.getKV().get("Y")?.toDouble() ?: 0.0
                        if (odometerValue > 0.0) {
                            isObd2OdometerOffsetUpdated = true
                            isOdometerOffsetSuggestionShown = true
                        } else {
                            if (!isOdometerOffsetSuggestionShown) {
                                odometerOffsetRequestCallback?.invoke()
                            }
                        }
                    } else {
                        isOffsetOdometerChecked = true
                        isObd2OdometerOffsetUpdated = true
                        isOdometerOffsetSuggestionShown = true
                    }
                }

                override fun onError(context: Context) {
                    LogUtil.d(tag(), "Error while getting offset odometer")
                    isOffsetOdometerChecked = true
                    isObd2OdometerOffsetUpdated = true
                }
            }, 2000)
    }

    /**
     * Registered through onOdometerOffsetRequest. When it is null, a zero offset reply prompts
     * nothing.
     */
    private var odometerOffsetRequestCallback: (() -> Unit)? = null

    /**
     * Converts km to miles, rounds through the "#######.##" pattern to at most two decimals, then
     * parses back to a Double. If the flag is still false, lastData.odometer keeps its previous
     * value.
     */
    private fun processObd2Odometer(obd2OdometerInKm: Double) {
        LogUtil.d(tag(), "OBD2 tag: ${obd2Tag?.toByte()}")
        val odometer = DistanceUtils.kmToMiles(obd2OdometerInKm)
        val totalDistance =
            DecimalFormatter.format(odometer, "#######.##").toDouble()

        // Only use the OBD2 odometer once the odometer offset has been handled.
        if (isObd2OdometerOffsetUpdated) {
            LogUtil.d(tag(), "Odb2 Odometer $totalDistance miles")
            lastData?.odometer = totalDistance
        }

    }

    /**
     * Stamps every lastTime field with one current timestamp, so live data carries phone time, not
     * the event's DateTime. It fills lastData from the event, counts the record and publishes it
     * with updateData.
     */
    private fun processLiveData(
        eventHandler: TelemetryEventHandler,
        geolocParam: GeolocParam,
    ) {
        // This log uses RPM > 0, but the stored engineOn comes from getEngineOnFromRpm.
        LogUtil.d(
            tag(),
            if (eventHandler.mTm.mRpm.toInt() > 0) "Engine On" else "Engine Off"
        )
        val deviceInfo = TrackerService.getInstance().deviceInfo;
        eventHandler.mTm?.let { telemetryEvent ->
            lastData?.lastTime?.apply {
                val currentTime = DateFormatter.getTimestampMillis()
                commonTime = currentTime
                speedTime = currentTime
                odometerTime = currentTime
                engineHoursTime = currentTime
                locationTime = currentTime
            }

            onOdometer(telemetryEvent.mOdometer.toDouble())
            lastData?.speed = DistanceUtils.kmToMiles(telemetryEvent.mVelocity.toDouble())
            val engineOn = getEngineOnFromRpm(telemetryEvent.mRpm.toInt().toDouble());
            lastData?.engineOn = engineOn
            lastData?.engineHours = telemetryEvent.mEngineHours.toDouble()
            lastData?.vehicleLocation = VehicleLocation.createFromHardware(
                lat = geolocParam.latitude.toDouble(),
                lng = geolocParam.longitude.toDouble(),
                heading = HeadingDirection.getHeading(
                    geolocParam.heading.toInt()
                ),
                timestamp = DateFormatter.getTimestampMillis()
            )

            if (deviceInfo != null) {
                lastData?.serialKey = deviceInfo.SN
                LogUtil.d(
                    tag(), """
                        Product:    ${TrackerService.getInstance().deviceInfo.product}
                        Firmware:   ${TrackerService.getInstance().deviceInfo.mvi}
                        BLE:        ${TrackerService.getInstance().deviceInfo.bvi}""".trimMargin()
                )
            }
            liveRecordsCount++;
            updateData(lastData);
        }
    }

    /**
     * The OBD2 tag selects the source: with a tag, the value is gated by the offset flags; without
     * one, it is converted to miles and stored directly.
     */
    private fun onOdometer(odometer: Double) {
        obd2Tag?.let {
            processObd2Odometer(odometer)
        } ?: run {
            lastData?.odometer = DistanceUtils.kmToMiles(odometer)
        }
    }

    /**
     * Resets the live count, so completion needs six new live events after the last historic one.
     * Only the first record of a batch reports Started, and every record then sets InProgress.
     * Each record becomes its own HardwareData flagged isUD, with date and time taken from the
     * event text.
     */
    private fun processHistoricData(
        eventHandler: TelemetryEventHandler,
        geolocParam: GeolocParam,
    ) {
        LogUtil.i(tag(), "Processing UD Logs")
        liveRecordsCount = 0
        if (udSyncStatus != SyncStatus.Started && udSyncStatus != SyncStatus.InProgress) {
            updateUdSyncStatus(SyncStatus.Started)
        }
        // The same event text is parsed twice, into MM-dd-yyyy and HH:mm:ss. If it does not parse,
        // both are null.
        val dateString = parseDateFromAtlas(
            eventHandler.mTm.mDateTime.toString(), "MM-dd-yyyy"
        )
        val timeString = parseDateFromAtlas(
            eventHandler.mTm.mDateTime.toString(), "HH:mm:ss"
        )
        eventHandler.mTm?.let { telemetryEvent ->

            val speed = DistanceUtils.kmToMiles(telemetryEvent.mVelocity.toDouble())
            val odometer = DistanceUtils.kmToMiles(telemetryEvent.mOdometer.toDouble())
            val engineHours = telemetryEvent.mEngineHours.toDouble()
            val engineOn = getEngineOnFromRpm(telemetryEvent.mRpm.toInt().toDouble())
            // The location timestamp is the current time, not the historic event's time.
            val location = VehicleLocation.createFromHardware(
                lat = geolocParam.latitude.toDouble(),
                lng = geolocParam.longitude.toDouble(),
                heading = HeadingDirection.getHeading(geolocParam.heading.toInt()),
                timestamp = DateFormatter.getTimestampMillis()
            )

            val hardwareData = HardwareData(
                speed = speed,
                engineOn = engineOn,
                engineHours = engineHours,
                odometer = odometer,
                vehicleLocation = location,
                isUD = true,
                udTime = timeString, udDate = dateString
            )
            updateUnIdentifiedData(hardwareData)
        }
        updateUdSyncStatus(SyncStatus.InProgress)

    }

    /**
     * Returns null for null input or for text that does not parse. Parsing is done with
     * Locale.ENGLISH, and DateFormat.parse(String) ignores text after a matched prefix.
     */
    private fun parseDateFromAtlas(dateStringInput: String?, requiredFormat: String): String? {
        var date: Date? = null
        if (dateStringInput == null) {
            return null
        }
        val atlasFormat = SimpleDateFormat(ATLAS_DATE_TIME_FORMAT, Locale.ENGLISH)
        val outputFormat = SimpleDateFormat(requiredFormat, Locale.ENGLISH)
        try {
            date = atlasFormat.parse(dateStringInput)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date?.let { outputFormat.format(it) }
    }

    /**
     * Pass null to stop the offset prompt.
     */
    fun onOdometerOffsetRequest(callback: (() -> Unit)?) {
        odometerOffsetRequestCallback = callback
    }

    companion object {
        /**
         * Passed to Sdk.setApiKey during initialize.
         */
        const val PT30_API_KEY = "YOUR_PT30_API_KEY"
        /**
         * Input pattern for parseDateFromAtlas.
         */
        const val ATLAS_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * Written by updateOdometerValue and read by getOdometerOffset.
         */
        const val SYS_VAR_OVERRIDE_ODO = "OO" // Override odometer system variable

        fun tag(): String = Pt30Hardware::class.java.simpleName
    }

}
