package com.bellelin.eld.ui.log_detail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StubBackend
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.ui.chart.ChartDisplayFragment
import com.bellelin.eld.ui.log_edit.LogEditActivity
import com.bellelin.eld.ui.log_list.answerDialog
import com.bellelin.eld.ui.log_list.day
import com.bellelin.eld.ui.log_list.logRow
import com.bellelin.eld.ui.log_list.openLogsTab
import com.bellelin.eld.ui.log_list.serverLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 25, 28, 26: a past day's detail with its chart, its form edited, then certified from the detail. */
@RunWith(RobolectricTestRunner::class)
class LogDetailTest {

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

    private fun text(screen: android.app.Activity, id: Int) = (AppScreens.shown(screen, id) as TextView?)?.text?.toString()

    @Test
    fun detailShowsTheDayIsEditedAndCertified() {
        server.table("dailyLogs").add(serverLog(2))
        val list = openLogsTab()
        logRow(list, day(2))!!.performClick()
        val detail = AppScreens.until(list) { it is LogDetailActivity && text(it, R.id.tv_driver_value) == "Dana Driver" }
        assertEquals("Truck 101", text(detail, R.id.tv_vehicle_value))
        AppScreens.until(detail) { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is ChartDisplayFragment && f.view != null } }

        // Job 28: the form, with a trailer and a shipping document.
        AppScreens.shown(detail, R.id.layout_log_edit)!!.performClick()
        val edit = AppScreens.until(detail) { it is LogEditActivity && text(it, R.id.tv_driver_field) == "Dana Driver" }
        AppScreens.shown(edit, R.id.tv_trailers_field)!!.performClick()
        answerDialog("T77")
        (AppScreens.shown(edit, R.id.tv_ship_docs_field) as EditText).setText("BOL4411")
        (AppScreens.shown(edit, R.id.tv_notes_field) as EditText).setText("Loaded at dock 4")
        AppScreens.shown(edit, R.id.btn_save)!!.performClick()
        AppScreens.pump { edit.isFinishing }
        shadowOf(detail).receiveResult(edit.intent, shadowOf(edit).resultCode, null)
        AppScreens.until(detail) { text(it, R.id.tv_ship_docs_value) == "BOL4411" }
        assertTrue(text(detail, R.id.tv_trailer_value)!!.contains("T77"))

        // Job 26: certify from the detail; the edited day reaches the backend.
        AppScreens.shown(detail, R.id.layout_log_sign)!!.performClick()
        answerDialog("Fort Worth, TX")
        AppScreens.until(detail) { server.table("dailyLogs").any { l -> l["_kind"].asString == "signed" && l["day"].asString == day(2) } }
        val signed = server.table("dailyLogs").single { it["_kind"].asString == "signed" && it["day"].asString == day(2) }
        println("SIGNED: $signed")
        assertEquals("BOL4411", signed["shippingDocs"].asString)
        assertEquals("Fort Worth, TX", signed["logSigningLocation"].asString)
    }
}
