/*
 * Drives SDKManager's clock update end to end inside the application with a signed-in driver. Each
 * test writes three days of daily logs into the database, runs updateClockInBackground, and reads
 * the ViolationsData that lands in HosState, while StubServer records what the app posts. A token
 * from the stub backend is set before each test and cleared after it, so alerts post as that
 * driver. The last test instead checks that scheduling the daily-log sync twice leaves a single
 * unique work entry.
 */
package com.bellelin.eldcore.eldmanager.violations

import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bellelin.eld.StubServer
import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogUtils
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.models.HosState
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.eldmanager.updateClockInBackground
import com.bellelin.eldcore.eldmanager.workmanager.WorkManagerUtils
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.managers.EldMalfunctionManager
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.Network
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.TokenRequestModel
import com.bellelin.eldcore.network.requestmodels.UserCredentials
import com.bellelin.eldcore.utils.LoginUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * The clock update as SDKManager runs it (UpdateClockCoroutine over the stored logs): violations
 * found by ViolationChecker and the alert it posts to the stub backend; a data-transfer
 * malfunction reported by the server joins the violations.
 */
@RunWith(RobolectricTestRunner::class)
class ViolationsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    @get:Rule val server = StubServer()
    private lateinit var sdk: SDKManager

    @Before
    fun setUp() {
        val api = KoinJavaComponent.get(ApiInterface::class.java)
        // The cast below throws if the stub backend does not return Success for these credentials,
        // so setUp fails before any test body runs.
        val token = runBlocking(Dispatchers.IO) {
            NetworkRequest.checkToken(api, LoginUtils.getHeader(UserCredentials("driver1", "Driver1pass")), TokenRequestModel(true))
        }
        Network.setAuthToken((token as ApiResult.Success).data.token!!)
        sdk = KoinJavaComponent.get(SDKManager::class.java)
        // This sets up driver 11 in UTC on USA_70_8 with a Property vehicle. The stored logs and
        // the expected alert owner use the same id.
        sdk.setUserInfo(UserInfo(11, "Dana", "Driver", 101, "101", null, null, null, null, null, "UTC", "USA_70_8",
            null, null, null, null, null, null, null, emptyList(), VehicleType.Property, null, null, null, null, null))
    }

    @After
    fun tearDown() {
        // The token lives in the global Network object, so it is emptied to stop the next test
        // from starting signed in.
        Network.setAuthToken("")
    }

    private fun e(state: String, start: Long, end: Long) = DailyLogEntry(driverState = state, startTime = start, endTime = end,
        oilFieldWaiting = false, adverseDrivingCondition = false, isBigDayShortHaul = false)

    /** Stores three days of logs (today last) the way a sync from the server stores them, then runs one clock update. */
    private fun updateClockOver(yesterday: List<DailyLogEntry>, today: List<DailyLogEntry>): ViolationsData {
        runBlocking(Dispatchers.IO) {
            // Offsets give a fully off-duty day two days back, then yesterday and today as passed.
            // Every log carries driver 11 and USA_70_8.
            val logs = listOf(-2 to listOf(e("OFF_DUTY", 0, 1440)), -1 to yesterday, 0 to today).map { (offset, entries) ->
                val day = DateFormatter.getFormattedDate(DateFormatter.getCalendar().apply { add(Calendar.DAY_OF_YEAR, offset) })
                DailyLog(dailyLogExternalId = null, driverId = 11, vehicleId = 101, driverName = null, vehicleName = null, day = day,
                    cycleRule = "USA_70_8", timeZone = "UTC", dailyLogEntries = entries)
            }
            DailyLogUtils.saveDailyLogsToDatabase(logs, KoinJavaComponent.get(DailyLogDataManager::class.java))
            // The update runs in the same blocking IO call after the save returns, so it reads the
            // logs just stored.
            updateClockInBackground(sdk)
        }
        // Idling the main looper delivers the violations posted during the update, and the !!
        // fails the test if none arrived.
        shadowOf(Looper.getMainLooper()).idle()
        return HosState.violationsData.value!!
    }

    private fun lastAlert(): JsonObject = server.table("alerts").last()

    @Test
    fun twelveHoursOfDrivingGiveTheDriveLimitViolationThatIsPostedToTheServer() {
        // Yesterday's 720 minutes off are followed by driving to midnight and 30 more minutes
        // today: 750 minutes of driving, past the 660 that the expected details hold.
        val data = updateClockOver(listOf(e("OFF_DUTY", 0, 720), e("DRIVING", 720, 1440)), listOf(e("DRIVING", 0, 30)))

        assertEquals(ViolationDetails(null, 660), data.violations[ViolationType.LIMIT_DRIVE])
        // The drive-limit violation is recorded but is not among this data's alerts, even though
        // the server alert below lists it.
        assertFalse(ViolationType.LIMIT_DRIVE in data.alerts)
        // Exactly one alert reached the stub backend for this single update.
        assertEquals(1, server.table("alerts").size)
        val sent = lastAlert()
        assertEquals("DRIVING", sent["status"].asString)
        assertTrue(sent["violations"].asJsonArray.map { it.asString }.contains("LIMIT_DRIVE"))
        // no ELD is paired: the one P0 alert, and only P0 alerts go as critical
        assertEquals(listOf("ELD_NOT_PAIRED"), sent["criticalAlerts"].asJsonArray.map { it.asString })
        // _owner is driver 11 from setUp.
        assertEquals(11L, sent["_owner"].asLong)
    }

    @Test
    fun aDataTransferMalfunctionFromTheServerJoinsTheViolations() {
        // the server's record of the driver's last transfer says data transfer is failing
        server.table("fmcsaTransfers").add(JsonObject().apply { addProperty("_owner", 11); addProperty("dtcmType", 1) })
        // the analyzer loads (and first stores) its DTCM record in the background when it is made
        val dao = KoinJavaComponent.get(EldMalfunctionManager::class.java).eldMalfunctionDao
        // Waits up to about five seconds for the DTCM row before running the analysis. Once the
        // row exists, the remaining passes do nothing.
        repeat(100) { if (runBlocking(Dispatchers.IO) { dao.getMalfunction("DTCM") } == null) Thread.sleep(50) }
        sdk.analyzeDTCM()

        var malfunctions = emptyList<ViolationType>()
        // The analysis finishes in the background, so clock updates over off-duty days repeat
        // until one reports a malfunction. return@repeat only skips the rest of a pass, so the
        // passes after a hit do nothing.
        repeat(100) {
            if (malfunctions.isNotEmpty()) return@repeat
            Thread.sleep(50)
            val data = updateClockOver(listOf(e("OFF_DUTY", 0, 1440)), listOf(e("OFF_DUTY", 0, 30)))
            malfunctions = data.violations.keys.filter { it.isMalfunction }
        }
        // Exactly this one malfunction is expected, and the last alert posted carries it too.
        assertEquals(listOf(ViolationType.DATA_TRANSFER_COMPLIANCE_MALFUNCTION), malfunctions)
        assertTrue(lastAlert()["violations"].asJsonArray.map { it.asString }.contains("DATA_TRANSFER_COMPLIANCE_MALFUNCTION"))
    }

    @Test
    fun theDailyLogSyncIsEnqueuedOnce() {
        // Registering the startup provider runs WorkManager's initializer, which getInstance below
        // relies on.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.bellelin.eld.androidx-startup")
        WorkManagerUtils.startWork(context)
        WorkManagerUtils.startWork(context)
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("incompleteDailyLogSync").get()
        // A single ENQUEUED entry under the unique name shows the second startWork added no second
        // job.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
