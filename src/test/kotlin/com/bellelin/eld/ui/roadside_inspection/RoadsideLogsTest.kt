package com.bellelin.eld.ui.roadside_inspection

import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.bellelin.eld.AppScreens
import com.bellelin.eld.AppScreens.dialogWith
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.more.MoreTab
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** In roadside inspection mode driver1 shows the logs (the incomplete log reaches the backend, the history opens) and sends them to DOT. */
@RunWith(RobolectricTestRunner::class)
class RoadsideLogsTest {

    @get:Rule val server = StubServer()

    @Test
    fun officerSeesTheLogs() {
        val home = AppScreens.synced(AppScreens.logIn("driver1", "Driver1pass"))
        AppScreens.until(home) { AppScreens.shown(it, R.id.btn_roadside_inspection) != null }
        AppScreens.shown(home, R.id.btn_roadside_inspection)!!.performClick()
        val screen = AppScreens.until(home) { it is RoadSideInspectionActivity && AppScreens.shown(it, R.id.btn_view_log_history) != null }
        assertEquals(true, PreferenceHelper.getShowDotInspectionScreen())
        val today = ELDManager.getTodayDailyLog()!!.dailyLog.day

        // Job 75: the incomplete log reaches the backend, then the log history shows.
        AppScreens.shown(screen, R.id.btn_view_log_history)!!.performClick()
        AppScreens.until(screen) { AppScreens.shown(it, R.id.rv_log_list) != null }
        assertTrue(server.table("dailyLogs").any { it["_kind"].asString == "incomplete" && it["day"].asString == today })
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppScreens.until(screen) { AppScreens.shown(it, R.id.btn_send_logs_dot) != null }

        // Job 76: without a GPS fix the screen says the logs could not be sent; with the phone's fix they go
        // to DOT with the officer's comment and the screen says so.
        AppScreens.shown(screen, R.id.btn_send_logs_dot)!!.performClick()
        AppScreens.until(screen) { AppScreens.shown(it, R.id.btn_send_logs) != null }
        // Recreated by the system (rotation, process restore) on this screen, the inspection opens again without a crash.
        AppScreens.recreated(screen) { copy -> AppScreens.until(copy) { AppScreens.shown(it, R.id.btn_send_logs_dot) != null } }
        (AppScreens.shown(screen, R.id.et_input) as EditText).setText("Officer Reyes")
        AppScreens.shown(screen, R.id.btn_send_logs)!!.performClick()
        AppScreens.until(screen) { MoreTab.dialogText(it)?.contains(it.getString(R.string.send_logs_error_message)) == true }
        MoreTab.answer(screen)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 32.7767; longitude = -96.797; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(fix)
        AppScreens.shown(screen, R.id.btn_send_logs)!!.performClick()
        AppScreens.until(screen) { MoreTab.dialogText(it)?.contains(it.getString(R.string.send_logs_success_message)) == true }
        val file = server.table("fmcsaTransfers").single()["serverName"].asString
        assertTrue(URL("${server.baseUrl()}/$file").readText().contains("Officer Reyes"))
    }
}
