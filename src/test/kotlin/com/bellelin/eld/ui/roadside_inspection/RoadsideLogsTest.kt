package com.bellelin.eld.ui.roadside_inspection

import android.app.Dialog
import android.view.View
import androidx.activity.ComponentActivity
import backend.StubBackend
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** In roadside inspection mode driver1 shows the logs: the incomplete log reaches the backend and the history opens. */
@RunWith(RobolectricTestRunner::class)
class RoadsideLogsTest {

    private lateinit var server: StubBackend

    @Before
    fun setUp() {
        server = StubBackend.start(0)
        System.setProperty("eld.server", server.baseUrl())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("eld.server")
    }

    private fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    @Test
    fun officerSeesTheLogs() {
        val home = AppScreens.logIn("driver1", "Driver1pass")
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
    }
}
