package com.bellelin.eld.ui.ud_log_list

import android.app.Notification
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.controldailylog.ChartDriverState
import com.bellelin.controldailylog.DailyLogChart
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.more.MoreTab
import com.bellelin.eldcore.database.dao.EldBatchDataDao
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.hardware.EldHardwareService
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareCode
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.pt.sdk.EventParam
import com.pt.sdk.SimulatedTracker
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Driver1 with the PT30 paired (the SimulatedTracker stand-in): one run at driving speed gives one
 * automatic Driving entry and, after the stop and the app's timer, one On-duty entry; the tracker's
 * stored records from earlier today become two unidentified driving records, listed under More, one
 * opened on its chart, one accepted into the driver's log for its day and one rejected and sent to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class EldDrivingUdLogsTest {

    companion object {
        /** The app's coroutine delays follow the main looper's clock, so the 5 + 1 minute timer can be run through. */
        @BeforeClass @JvmStatic
        fun delaysOnTheMainLooper() {
            System.setProperty("kotlinx.coroutines.main.delay", "true")
        }
    }

    @get:Rule val server = StubServer()

    @Before
    fun setUp() {
        SimulatedTracker.reset()
    }

    @After
    fun tearDown() {
        SimulatedTracker.reset()
    }

    private fun entries(state: String) = ELDManager.getTodayDailyLog()?.dailyLogEntries.orEmpty().filter { it.driverState == state }

    private fun send(live: Boolean, time: Date, kmh: Double, odometerKm: Double) =
        SimulatedTracker.sendEvent(EventParam.EV_PERIODIC, live, time, kmh, odometerKm, 1200.0, if (kmh > 0) 1400 else 700, 41.88, -87.63, 90, null)

    @Test
    fun drivingWithThePt30ThenUnidentifiedRecordsAcceptedAndRejected() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        var home = AppScreens.logIn("driver1", "Driver1pass")
        home = AppScreens.synced(AppScreens.until(home) { AppScreens.shown(it, R.id.radioBtn_on_duty) != null })
        val drivingBefore = entries("DRIVING").size
        val onDutyBefore = entries("ON_DUTY").size

        // Paired as the scan does: the app connects and the system creates the service it started.
        ELDManager.connectToEldDevice(app, "00:11:22:AA:BB:CC", HardwareCode.PT30.deviceType, Notification.Builder(app, "eld"))
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == EldHardwareService::class.java.name }
        Robolectric.buildService(EldHardwareService::class.java, started).create()
        AppScreens.pump { ELDManager.observeEldConnectionStatus().value == HwConnectionStatus.Connected }

        // The tracker's stored records from earlier today: driving at 22 mph then a stop, later at 31 mph then a stop.
        val zone = ZoneId.of("America/Chicago")
        val start = maxOf(ZonedDateTime.now(zone).minusMinutes(30), LocalDate.now(zone).atStartOfDay(zone).plusMinutes(1))
        fun at(minute: Long) = Date.from(start.plusMinutes(minute).toInstant())
        // Each record is let land before the next, as the device's records come one by one.
        val batch = KoinJavaComponent.get<EldBatchDataDao>(EldBatchDataDao::class.java)
        fun stored(minute: Long, kmh: Double, odometerKm: Double) {
            val count = runBlocking(Dispatchers.IO) { batch.getAllData().size }
            send(false, at(minute), kmh, odometerKm)
            AppScreens.pump { runBlocking(Dispatchers.IO) { batch.getAllData().size } > count }
        }
        listOf(0L, 2L, 4L).forEach { stored(it, 35.4, 1000.0 + it) }
        stored(6, 0.0, 1006.0)
        listOf(12L, 14L).forEach { stored(it, 49.9, 1010.0 + it) }
        stored(16, 0.0, 1026.0)

        // Live: driving speed, then stopped; six live records close the tracker's stored records.
        send(true, Date(), 100.0, 1200.0)
        home = AppScreens.until(home) { entries("DRIVING").size > drivingBefore && (AppScreens.shown(it, R.id.tv_current_driver_status) as TextView?)?.text?.toString() == "Driving" }
        AppScreens.pump(2000)
        assertEquals(drivingBefore + 1, entries("DRIVING").size)
        assertEquals("Driving", (AppScreens.shown(home, R.id.tv_current_driver_status) as TextView).text.toString())
        repeat(6) { send(true, Date(), 0.0, 1201.0) }
        val looper = shadowOf(Looper.getMainLooper())
        AppScreens.pump(60000) { looper.idleFor(Duration.ofSeconds(20)); entries("ON_DUTY").size > onDutyBefore }
        AppScreens.pump(2000)
        assertEquals(onDutyBefore + 1, entries("ON_DUTY").size)
        assertEquals(drivingBefore + 1, entries("DRIVING").size)

        // More -> Unidentified logs lists both driving records: the first is accepted into today's log,
        // the second rejected and sent to the backend.
        val screen = MoreTab.open(AppScreens.follow(home, 2000), R.string.more_item_unidentified_logs)
        val list = { AppScreens.shown(screen, R.id.rv_ud_log_list) as RecyclerView? }
        AppScreens.until(screen) { list()?.adapter?.itemCount == 2 && list()!!.childCount == 2 }
        // A record's row opens its chart, its driving span drawn at its minutes over an off-duty day; Back returns to the list.
        val minute = start.hour * 60L + start.minute
        val chart = { AppScreens.shown(screen, R.id.chart_display) as DailyLogChart? }
        list()!!.getChildAt(0).performClick()
        val driving = ChartDriverState.Driving.ordinal + 1f
        AppScreens.until(screen) { chart()?.yValues.orEmpty().any { it.getVal() == driving } }
        val points = chart()!!.yValues.map { it.xIndex.toLong() to it.getVal() }
        assertEquals(listOf(minute, minute + 6), points.filter { it.second == driving }.map { it.first })
        assertEquals(ChartDriverState.OffDuty.ordinal + 1f, points.filter { it.second != driving }.map { it.second }.distinct().single())
        // Recreated by the system (rotation, process restore), the chart is drawn again from the same record.
        AppScreens.recreated(screen) { copy -> assertEquals(points, (AppScreens.shown(copy, R.id.chart_display) as DailyLogChart).yValues.map { it.xIndex.toLong() to it.getVal() }) }
        screen.onBackPressed()
        AppScreens.until(screen) { list()?.childCount == 2 }
        list()!!.getChildAt(0).findViewById<View>(R.id.btn_log_approve).performClick()
        AppScreens.until(screen) { list()?.adapter?.itemCount == 1 && list()!!.childCount == 1 }
        val log = runBlocking(Dispatchers.IO) { ELDManager.getDailyLogByDay(start.toLocalDate().toString()) }!!
        assertEquals(minute, log.dailyLogEntries!!.single { it.assignerRole == "Unidentified Driver" }.startTime)
        list()!!.getChildAt(0).findViewById<View>(R.id.btn_log_reject).performClick()
        AppScreens.until(screen) { AppScreens.shown(it, R.id.tv_empty) != null && server.table("udLogs").isNotEmpty() }
        val sent = server.table("udLogs").single()["dailyLogEntries"].asJsonArray.map { it.asJsonObject }
        assertEquals(minute + 12, sent.single { it["driverState"].asString == "DRIVING" }["startTime"].asLong)
    }
}
