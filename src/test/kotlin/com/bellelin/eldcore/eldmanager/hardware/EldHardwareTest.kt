/*
 * Drives each supported ELD hardware type from connect to telemetry to a dropped link, through the
 * app's own connection path. setUp initialises ELDManager for one driver and records every
 * connection status into a list; connect asks the app to connect and then has Robolectric create
 * the EldHardwareService it started. Tests then push data from the simulated device classes and
 * poll with waitFor, which runs the main looper so values posted from background threads become
 * visible. tearDown destroys the service, detaches the observer, resets all three simulators and
 * stops Koin.
 */
package com.bellelin.eldcore.eldmanager.hardware

import android.app.Application
import android.app.Notification
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import com.bellelin.eldcore.database.dao.VehiclePositionDao
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.VehicleLocation
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareCode
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.BorderManager
import com.geometris.wqlib.SimulatedWhereqube
import com.iosix.eldblelib.SimulatedEld
import com.pt.sdk.EventParam
import com.pt.sdk.SimulatedTracker
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.Observer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The ELD connection job (ELDManager.connectToEldDevice -> SDKManager -> EldHardwareService ->
 * EldHardwareManager -> the hardware class) against the SDK stand-ins: telemetry reaches what the
 * dashboard observes (ELDManager.observeHardwareData / observeEldConnectionStatus) in mph and miles.
 */
@RunWith(RobolectricTestRunner::class)
class EldHardwareTest {

    /**
     * A getter, so each access returns the application of the test currently running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Only tests that connect create a service; tearDown destroys it only when set.
     */
    private var service: ServiceController<EldHardwareService>? = null
    /**
     * Keeps every status in order, unlike LiveData.value, so a Disconnected replaced at once by
     * Connected is still seen.
     */
    private val statuses = mutableListOf<HwConnectionStatus>()
    private val recordStatus = Observer<HwConnectionStatus> { statuses += it }
    /**
     * Reads the latest posted hardware data on every access.
     */
    private val data get() = ELDManager.observeHardwareData().value
    private val address = "00:11:22:AA:BB:CC"

    @Before
    fun setUp() {
        SimulatedTracker.reset(); SimulatedEld.reset(); SimulatedWhereqube.reset()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        // The driver with id 7, the Chicago time zone, the USA_70_8 cycle rule and PT30 as device
        // type; the stored position test expects this id as driverId.
        ELDManager.init(UserInfo(7, "Ann", "Lee", 101, "101", null, null, null, null, null, "America/Chicago", "USA_70_8",
            null, null, null, null, null, null, null, null, null, HardwareCode.PT30.deviceType, "1XKAD49X0AJ000001", null, null, null), app)
        // observeForever needs no lifecycle owner, so it must be removed in tearDown or it would
        // keep recording into a later test's list.
        ELDManager.observeEldConnectionStatus().observeForever(recordStatus)
        statuses.clear() // what an earlier test left
    }

    @After
    fun tearDown() {
        service?.destroy()
        ELDManager.observeEldConnectionStatus().removeObserver(recordStatus)
        SimulatedTracker.reset(); SimulatedEld.reset(); SimulatedWhereqube.reset()
        stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // At most 300 rounds of 20 ms, about six seconds plus looper time, before the last check
        // fails with the given message.
        repeat(300) {
            if (condition()) return
            // Runs queued main-thread work such as postValue; the sleep gives the device and
            // service threads time to move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    /** The app's connect, then the system creating the service that it started. */
    private fun connect(code: HardwareCode) {
        ELDManager.connectToEldDevice(app, address, code.deviceType, Notification.Builder(app, "eld"))
        // Takes the intent the connect call just started; create runs the service's onCreate.
        service = Robolectric.buildService(EldHardwareService::class.java, shadowOf(app).nextStartedService).create()
    }

    private fun assertTelemetry(vin: String) {
        // The VIN is waited on because it arrives with the telemetry, so the other fields are
        // checked only once that record is in.
        waitFor("telemetry arrives") { data?.vehicleVin == vin }
        val d: HardwareData = data!!
        assertEquals(62.14, d.speed!!, 0.01)          // 100 km/h
        assertEquals(621.37, d.odometer!!, 0.01)      // 1000 km
        assertEquals(1234.5, d.engineHours!!, 0.001)
        assertEquals(true, d.engineOn)
        assertEquals(true, ELDManager.observeEngineOnData().value)
    }

    private fun assertDropIsReported(drop: () -> Unit) {
        // Cleared first so a Disconnected left from connecting cannot satisfy the wait.
        statuses.clear()
        drop()
        waitFor("a dropped link is reported") { HwConnectionStatus.Disconnected in statuses }
    }

    @Test
    fun pt30TelemetryAndVinFromEngineOnThenDroppedLink() {
        connect(HardwareCode.PT30)
        // PT30 is counted as connected once its serial number reaches the hardware data.
        waitFor("PT30 connects") { data?.serialKey == SimulatedTracker.serialNumber }
        assertEquals(HwConnectionStatus.Connected, ELDManager.observeEldConnectionStatus().value)
        assertTrue(SimulatedTracker.sendEvent(EventParam.EV_ENGINE_ON, true, Date(), 100.0, 1000.0, 1234.5, 800, 41.88, -87.63, 90, null))
        assertTelemetry(SimulatedTracker.vin)
        // The tracker holds a list of acknowledged records, and exactly one entry is expected for
        // the one event sent.
        assertEquals(listOf("1"), SimulatedTracker.acked)
        assertDropIsReported { SimulatedTracker.dropLink() }
    }

    @Test
    fun iosixTelemetryThenDroppedLink() {
        connect(HardwareCode.IOSIX)
        waitFor("IOSIX connects") { HwConnectionStatus.Connected in statuses }
        assertTrue(SimulatedEld.sendData(true, 100.0, 1000.0, 1234.5, "3AKJHHDR0LSLM0002", 41.88, -87.63, 180))
        assertTelemetry("3AKJHHDR0LSLM0002")
        assertDropIsReported { SimulatedEld.dropLink() }
    }

    @Test
    fun geometrisTelemetryThenDroppedLink() {
        connect(HardwareCode.Geometris)
        waitFor("Whereqube connects") { HwConnectionStatus.Connected in statuses }
        assertTrue(SimulatedWhereqube.sendGeoData(100.0, 1000.0, 1234.5, 800.0, "1FUJGLDR0CLBP0003", 41.88, -87.63))
        assertTelemetry("1FUJGLDR0CLBP0003")
        assertDropIsReported { SimulatedWhereqube.dropLink() }
    }

    @Test
    fun digiDataFromTheAuxAppIsReceivedUnderAndroid14ReceiverRules() {
        // Robolectric checks a receiver's export flag, as Android 14 does, only when asked to.
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        try {
            // The broadcast below carries this same identifier as Driver_Identifier.
            EldHardwareService.setUserEmail("ann@example.com")
            connect(HardwareCode.DIGI)
            app.sendBroadcast(Intent("com.commandalkon.eld.intent.action.DATA_UPDATE")
                .putExtra("Driver_Identifier", "ann@example.com").putExtra("VIN", "1HTMMAAL0CH000004"))
            waitFor("the AUX app's data arrives") { data?.vehicleVin == "1HTMMAAL0CH000004" }
            assertEquals(HwConnectionStatus.Connected, ELDManager.observeEldConnectionStatus().value)
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags")
        }
    }

    @Test
    fun failedConnectIsReportedAndRetried() {
        // Only the first connect attempt fails.
        SimulatedEld.failNextConnect = true
        connect(HardwareCode.IOSIX)
        waitFor("the failed connect is reported") { HwConnectionStatus.Disconnected in statuses }
        // EldHardwareManager's reconnection loop tries again at once, and the device answers.
        waitFor("the retry connects") { statuses.last() == HwConnectionStatus.Connected }
    }

    @Test
    fun trackedPositionIsStoredWithItsState() {
        // Taken from the app's Koin, which loads the border shapes in the background.
        val borders: BorderManager = KoinJavaComponent.get(BorderManager::class.java)
        val chicago = VehicleLocation.createFromHardware(41.88, -87.63, null, System.currentTimeMillis())
        // Until the shapes are loaded no state can be found, so the position would be stored
        // without one.
        waitFor("ClutchApp loads the borders") { borders.getState(chicago.location!!) != null }
        KoinJavaComponent.get(LocationManager::class.java).performTrackPosition(chicago)
        val dao: VehiclePositionDao = KoinJavaComponent.get(VehiclePositionDao::class.java)
        val rows = { runBlocking(Dispatchers.IO) { dao.getAllVehiclePosition() } } // Room refuses the main thread
        waitFor("the position is stored") { rows().isNotEmpty() }
        val row = rows().single()
        // Looking up 41.88, -87.63 in the border shapes gives Illinois, stored as IL.
        assertEquals("IL", row.state)
        assertEquals(7L, row.driverId)
        assertEquals(41.88, row.newLatitude!!, 1e-9)
    }
}
