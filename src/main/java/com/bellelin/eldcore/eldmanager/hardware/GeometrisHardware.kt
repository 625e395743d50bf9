/*
 * Connects a Geometris Whereqube device to the shared hardware layer by starting the vendor
 * library and service, connecting to a device address, and registering a data handler and a state
 * observer. Each incoming GeoData is converted (speed and odometer from km to miles) into the
 * inherited lastData record and published through updateData. Unidentified-driver events carried
 * in the same packets are forwarded one at a time through updateUnIdentifiedData. The inherited
 * udSyncStatus drives a START, then STOP, then PURGE request sequence. initialize must run before
 * connect, and disconnect unregisters everything and destroys the service.
 */
package com.bellelin.eldcore.eldmanager.hardware

import android.app.Service
import android.content.Context
import com.bellelin.eldcore.eldmanager.VehicleLocation
import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareDataTime
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.utils.LogUtil
import com.geometris.wqlib.AbstractWherequbeStateObserver
import com.geometris.wqlib.BaseResponse
import com.geometris.wqlib.GeoData
import com.geometris.wqlib.RequestHandler
import com.geometris.wqlib.ResponseHandler
import com.geometris.wqlib.UnidentifiedDriverMessagePurgeReq
import com.geometris.wqlib.UnidentifiedDriverMessageStartReq
import com.geometris.wqlib.UnidentifiedDriverMessageStopReq
import com.geometris.wqlib.UnidentifiedEvent
import com.geometris.wqlib.WQError
import com.geometris.wqlib.WherequbeService
import com.geometris.wqlib.Wqa
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class GeometrisHardware : BaseHardware() {

    //UD Event Receive
    private val udReceiveEventTimeout = 5000

    /**
     * Maps only connect and disconnect to updateConnectionStatus; discovery, sync and errors
     * change no status. It is registered in connectGeometris and unregistered in disconnect.
     */
    private val connectionObserver = object : AbstractWherequbeStateObserver() {
        override fun onConnected() {
            updateConnectionStatus(HwConnectionStatus.Connected)
        }

        override fun onDisconnected() {
            updateConnectionStatus(HwConnectionStatus.Disconnected)

        }

        override fun onDiscovered() {
        }

        override fun onSynced() {
        }

        override fun onError(err: WQError?) {
            LogUtil.e(tag(), err.toString())
        }
    }

    /**
     * Invoked by the service for request id 2, the same id this handler is registered under in
     * setRequestHandlers; a payload that is not GeoData fails the safe cast and is ignored.
     */
    private val dataReqHandler = RequestHandler { context, request ->
        if (request.requestId == 2) {
            val geoData = request.`object` as? GeoData
            geoData?.let {
                // Fields are written in place into the existing lastData, so values not set here
                // keep their previous contents.
                lastData?.let { data->
                    LogUtil.d(tag(),"reqHandler -> geoData = ${getGeoDataString(geoData)}")

                    // Speed and odometer are converted from km to miles; engine hours pass through
                    // unchanged.
                    data.speed = DistanceUtils.kmToMiles(it.vehicleSpeed)
                    data.engineHours = it.engTotalHours
                    data.engineOn = getEngineOnFromRpm(it.engineRPM)
                    data.odometer = DistanceUtils.kmToMiles(it.odometer)
                    data.vehicleVin = it.vin

                    // The location is replaced only when both coordinates are present, otherwise
                    // the previous location is kept; a missing gpsTime becomes 0L.
                    if (geoData.latitude != null && geoData.longitude != null) {
                        data.vehicleLocation = VehicleLocation.createFromHardware(it.latitude,it.longitude, null, it.gpsTime ?: 0L)
                    }

                    data.timeMillis = geoData.timeStamp.millis
                    // Keeps the sample time of each reading in the order packet, speed, RPM,
                    // engine hours, odometer and GPS.
                    data.lastTime = HardwareDataTime(
                        geoData.timeStamp.millis,
                        geoData.vehicleSpeedTimestamp.millis,
                        geoData.engineRpmTimestamp.millis,
                        geoData.engTotalHoursTimestamp.millis,
                        geoData.odometerTimestamp.millis,
                        geoData.gpsTime
                    )
                }

                // Runs whether or not lastData exists, and before any unidentified events in the
                // same packet are handled.
                updateData(lastData)

                geoData.unidentifiedEventArrayList?.let {
                    processUdData(it)
                }

                //If the totalUdrvEvents > 0, then immediately send START req to receive the UD events
                if ((geoData.totalUdrvEvents ?: 0) > 0 && udSyncStatus != SyncStatus.Started && udSyncStatus != SyncStatus.InProgress) {
                    // A null count counts as 0. For example, with 3 pending events and a Completed
                    // status a START is sent, but a later packet still reporting 3 while
                    // InProgress sends nothing, so START is not repeated.
                    LogUtil.d(tag(),"totalUdrvEvents = ${geoData.totalUdrvEvents}")
                    sendUdStartRequest()
                }

                // Once the UD events requests are over
                if ((geoData.totalUdrvEvents ?: 0) <= 0 && (udSyncStatus == SyncStatus.Started || udSyncStatus == SyncStatus.InProgress)) {
                    // When the count falls to 0 during a sync, STOP is sent and the status is set
                    // to Completed before PURGE, so later zero-count packets no longer match this
                    // branch.
                    sendUdStopRequest()
                    updateUdSyncStatus(SyncStatus.Completed)
                    sendUdPurgeRequest()
                }
            }
        }
    }

    /**
     * Responses are only logged, so udSyncStatus changes only through GeoData handling, never
     * through these replies.
     */
    private val udReceiveEventResponseHandler = object : ResponseHandler {
        override fun onRecv(context: Context, response: BaseResponse) {
            // Only ids 4, 5 and 6 get names; any other id is logged as its raw value.
            val responseId = when (response.requestId) {
                4 -> "REQUEST_START_UDEVENTS"
                5 -> "REQUEST_STOP_UDEVENTS"
                6 -> "PURGE_UDEVENTS"
                else -> response.requestId
            }
            //These would the responses for req sent in [sendUdStartRequest, sendUdStopRequest, sendUdPurgeRequest]
            LogUtil.d(tag(),"UD_Event_Response_Handler -> $responseId")
            LogUtil.d(tag(),"${response.`object`}")
        }

        override fun onError(context: Context) {
            LogUtil.e(tag(),"UD_Event_Response_Handler -> Error")
        }
    }

    /**
     * If the base initialization fails, the vendor library is never set up and false is returned.
     */
    override fun initialize(context: Context, service: Service): Boolean {
        if (super.initialize(context, service).not()) return false

        /* Initialize wqa and wqService */
        initializeGeometris(context)


        return true
    }

    private fun processUdData(udEvents: ArrayList<UnidentifiedEvent>) {
        if(udEvents.isEmpty()) return
        LogUtil.d(tag(),"udEvents size = ${udEvents.size}")
        // The first non-empty batch moves the status to Started; every event then sets InProgress,
        // so the status is InProgress after any processed batch.
        if(udSyncStatus != SyncStatus.Started && udSyncStatus != SyncStatus.InProgress) {
            updateUdSyncStatus(SyncStatus.Started)
        }
        udEvents.forEach {

            // A null reason leaves eventId null.
            val eventCode = it.reason?.toLong()
            val vehicleSpeed = DistanceUtils.kmToMiles(it.vehicleSpeed)
            val engineHours = it.engTotalHours
            val odometer = DistanceUtils.kmToMiles(it.odometer)

            // The event timestamp is in seconds and is scaled to millis. For example, 1000 becomes
            // 1,000,000 ms, giving udTime "00:16:40" and udDate "01-01-1970" in UTC. engineOn is
            // always true for these records.
            val hardwareData = HardwareData(vehicleSpeed, engineHours = engineHours, odometer = odometer,
                timeMillis = it.timestamp * 1000L,
                engineOn = true,
                udTime = parseUdDate(it.timestamp * 1000L,"HH:mm:ss"),
                udDate = parseUdDate(it.timestamp * 1000L,"MM-dd-yyyy"),
                eventId = eventCode)
            // Both coordinates must be present, otherwise vehicleLocation keeps the value
            // HardwareData was built with.
            if (it.latitude != null && it.longitude != null) {
                hardwareData.vehicleLocation = it.latitude?.let { it1 -> it.longitude?.let { it2 ->
                    VehicleLocation.createFromHardware(it1,
                        it2, null, it.gPSTimestamp ?: 0L)
                } }
            }
            updateUnIdentifiedData(hardwareData)
            updateUdSyncStatus(SyncStatus.InProgress)
        }
    }

    fun initWqa(appContext: Context) {
        LogUtil.d(tag(),"initWqa")
        //Initialize Wqa.
        Wqa.getInstance().initialize(appContext)
    }

    fun initWqService(context: Context) {
        LogUtil.d(tag(),"initWqService")
        //Initialize WherequbeService.
        WherequbeService.getInstance().initialize(context)
    }

    /**
     * Wqa is initialized before WherequbeService, the order initialize relies on.
     */
    fun initializeGeometris(appContext: Context) {
        initWqa(appContext)
        initWqService(appContext)
    }

    /**
     * An existing connection returns early with no new connect call. If the service is not yet
     * initialized, a single IO coroutine waits 5000 and tries once, and connectGeometris gives up
     * if it is still not ready.
     */
    override fun connect(deviceAddress: String, context: Context) {
        super.connect(deviceAddress, context)

        if(WherequbeService.getInstance().isConnected) {
            LogUtil.d(tag(),"Geometris is already connected.")
            return
        }

        if (WherequbeService.getInstance().isServiceInitialized) {
            connectGeometris(deviceAddress, context)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                LogUtil.d(tag(),"Delay to initialize WherequbeService.")
                delay(5000)
                connectGeometris(deviceAddress, context)
            }
        }
    }

    /**
     * The device connect request is issued before the data handler and state observer are
     * registered.
     */
    private fun connectGeometris(deviceAddress: String, context: Context) {
        LogUtil.d(tag(),"Trying to connect...")
        if (WherequbeService.getInstance().isServiceInitialized.not()) {
            LogUtil.d(tag(),"WherequbeService is not initialized.")
            return
        }
        WherequbeService.getInstance().connect(deviceAddress)
        setRequestHandlers()
        connectionObserver.register(context)
    }

    private fun setRequestHandlers() {
        WherequbeService.getInstance().setReqHandler(2, dataReqHandler)
    }

    /**
     * The steps run in this order: the base disconnect, the device disconnect, observer removal
     * and service destruction, and only then the ELD-stopped status update.
     */
    override fun disconnect(context: Context) {
        super.disconnect(context)
        //Disconnect from Whereqube
        WherequbeService.getInstance().disconnect()
        //Unregister handlers
        connectionObserver.unregister(context)
        //  un-initialise the sdk to free up the resources..
        destroyGeometrisService(context)
        updateConnectionStatusOnEldStopped()
    }

    fun destroyGeometrisService(appContext: Context) {
        WherequbeService.getInstance().destroy(appContext)
    }

    private fun sendUdStartRequest() {
        LogUtil.d(tag(),"UD_Event_Send_Req -> Sending START req...")
        WherequbeService.getInstance().sendRequest(UnidentifiedDriverMessageStartReq(), udReceiveEventResponseHandler, udReceiveEventTimeout)
    }

    private fun sendUdStopRequest() {
        LogUtil.d(tag(),"UD_Event_Send_Req -> Sending STOP req...")
        WherequbeService.getInstance().sendRequest(UnidentifiedDriverMessageStopReq(), udReceiveEventResponseHandler, udReceiveEventTimeout)
    }

    private fun sendUdPurgeRequest() {
        LogUtil.d(tag(),"UD_Event_Send_Req -> Sending PURGE req...")
        WherequbeService.getInstance().sendRequest(UnidentifiedDriverMessagePurgeReq(), udReceiveEventResponseHandler, udReceiveEventTimeout)
    }

    /**
     * A new formatter is created on each call, and UTC with Locale.ENGLISH makes the output
     * independent of the device's zone and language.
     */
    private fun parseUdDate(timeMillis: Long, format: String): String {
        val date = Date(timeMillis)
        val formatter = SimpleDateFormat(format, Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    /**
     * Builds the text used only in the debug log of dataReqHandler.
     */
    private fun getGeoDataString(geoData: GeoData): String {
        return "GeoData:{ vin : ${geoData.vin}," +
                " odometer: ${geoData.odometer}," +
                " engine hours: ${geoData.engTotalHours}," +
                " vehicleSpeed: ${geoData.vehicleSpeed}," +
                " engineRpm: ${geoData.engineRPM}," +
                " Location:(${geoData.latitude}, ${geoData.longitude})," +
                " gpsTime: ${geoData.gpsTime}," +
                " timeStamp: ${geoData.timeStamp.millis}," +
                " totalUdrvEvents: ${geoData.totalUdrvEvents}}"
    }



    companion object {
        /**
         * Every log line in this class uses the class's simple name as its tag.
         */
        private fun tag() = GeometrisHardware::class.java.simpleName
    }
}
