/*
 * Exercises one past day's LogDetailActivity against the StubServer. The day is seeded from
 * serverLog(2) and reached through the Logs tab. The day's form is edited in LogEditActivity, and
 * an On-duty stretch is turned into Sleeper in ChartEditActivity. The day is then certified from
 * the detail. Neither editor returns its result to the detail on its own in this test, so each
 * edit is followed by a receiveResult call with the editor's intent and result code. The helpers
 * read text, the chart's drawn state at a minute, and the On-duty entry row, and give null when
 * their view isn't shown, so they can be polled inside until.
 */
package com.bellelin.eld.ui.log_detail

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.controldailylog.ChartDriverState
import com.bellelin.controldailylog.DailyLogChart
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.chart.ChartDisplayFragment
import com.bellelin.eld.ui.chart.ChartEditActivity
import com.bellelin.eld.ui.chart.getShortLabel
import com.bellelin.eld.ui.log_edit.LogEditActivity
import com.bellelin.eld.ui.log_list.answerDialog
import com.bellelin.eld.ui.log_list.day
import com.bellelin.eld.ui.log_list.logRow
import com.bellelin.eld.ui.log_list.openLogsTab
import com.bellelin.eld.ui.log_list.serverLog
import com.bellelin.eldcore.models.DriverStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 25, 28, 29, 26: a past day's detail with its chart, its form and its graph edited, then certified from the detail. */
@RunWith(RobolectricTestRunner::class)
class LogDetailTest {

    @get:Rule val server = StubServer()

    /**
     * Null while the view isn't shown, so a comparison in until just fails and is retried.
     */
    private fun text(screen: android.app.Activity, id: Int) = (AppScreens.shown(screen, id) as TextView?)?.text?.toString()

    /** The state the graph showing draws at [minute]. */
    private fun graphAt(screen: Activity, minute: Int) =
        (AppScreens.shown(screen, R.id.chart_display) as DailyLogChart?)?.getLineData()?.getDataSetByIndex(0)?.getEntryForXIndex(minute)?.getVal()

    /**
     * Matches rows by the On-duty short label from getShortLabel, the text the app itself shows.
     * Only attached rows are searched, and null is returned when the list or that row isn't laid
     * out.
     */
    private fun onDutyRow(screen: Activity): View? {
        val rows = AppScreens.shown(screen, R.id.rv_chart_entry) as RecyclerView? ?: return null
        val label = DriverStatus.OnDuty.getShortLabel(screen)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_entry_list_driver_status).text == label }
    }

    /**
     * Waits in pump(2000) for a TimePickerDialog to be the latest dialog, then sets the time and
     * accepts it. For example, 7 and 30 become minute 7*60+30 = 450 of the day on the server.
     */
    private fun pickTime(screen: Activity, field: Int, hour: Int, minute: Int) {
        AppScreens.shown(screen, field)!!.performClick()
        AppScreens.pump(2000) { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
    }

    @Test
    fun detailShowsTheDayIsEditedAndCertified() {
        // serverLog(2) yields a log with id "5002" for the day two days back.
        server.table("dailyLogs").add(serverLog(2))
        val list = openLogsTab()
        logRow(list, day(2))!!.performClick()
        val detail = AppScreens.until(list) { it is LogDetailActivity && text(it, R.id.tv_driver_value) == "Dana Driver" }
        assertEquals("Truck 101", text(detail, R.id.tv_vehicle_value))
        // Waits for a ChartDisplayFragment to have its view before the graph is read.
        AppScreens.until(detail) { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is ChartDisplayFragment && f.view != null } }

        // Job 28: the form, with a trailer and a shipping document.
        AppScreens.shown(detail, R.id.layout_log_edit)!!.performClick()
        val edit = AppScreens.until(detail) { it is LogEditActivity && text(it, R.id.tv_driver_field) == "Dana Driver" }
        AppScreens.shown(edit, R.id.tv_trailers_field)!!.performClick()
        // The trailers field opens the one-line input dialog, and T77 is typed into it.
        answerDialog("T77")
        (AppScreens.shown(edit, R.id.tv_ship_docs_field) as EditText).setText("BOL4411")
        (AppScreens.shown(edit, R.id.tv_notes_field) as EditText).setText("Loaded at dock 4")
        AppScreens.shown(edit, R.id.btn_save)!!.performClick()
        AppScreens.pump { edit.isFinishing }
        // Feeds the form's result to the detail by hand, and the detail then shows the saved
        // shipping document and trailer.
        shadowOf(detail).receiveResult(edit.intent, shadowOf(edit).resultCode, null)
        AppScreens.until(detail) { text(it, R.id.tv_ship_docs_value) == "BOL4411" }
        assertTrue(text(detail, R.id.tv_trailer_value)!!.contains("T77"))

        // Job 29: an On-duty stretch of the graph made Sleeper through the entry editor.
        AppScreens.until(detail) { graphAt(it, 480) == ChartDriverState.OnDuty.ordinal + 1f }
        AppScreens.shown(detail, R.id.frame_chart)!!.performClick()
        val chart = AppScreens.until(detail) { it is ChartEditActivity && ((AppScreens.shown(it, R.id.rv_chart_entry) as RecyclerView?)?.childCount ?: 0) > 0 }
        (AppScreens.shown(chart, R.id.rv_chart_entry) as RecyclerView).scrollToPosition(1)
        AppScreens.until(chart) { onDutyRow(it) != null }
        onDutyRow(chart)!!.findViewById<View>(R.id.cl_item_chart_entry).performClick()
        // The edit button appears only after the row is selected, so the wait is for it to be
        // shown before clicking.
        AppScreens.until(chart) { onDutyRow(it)!!.findViewById<View>(R.id.btn_chart_edit).isShown }.let { onDutyRow(it)!!.findViewById<View>(R.id.btn_chart_edit).performClick() }
        // The editor is loaded once its start time reads as a time containing a colon.
        AppScreens.until(chart) { text(it, R.id.tv_start_time_value)?.contains(":") == true }
        AppScreens.shown(chart, R.id.rb_sb)!!.performClick()
        // 7:30 to 8:45 gives minutes 450 and 525, checked on the server below. The span covers
        // minute 480, so the graph turns Sleeper there.
        pickTime(chart, R.id.tv_start_time_value, 7, 30)
        pickTime(chart, R.id.tv_end_time_value, 8, 45)
        (AppScreens.shown(chart, R.id.tv_edit_location_value) as EditText).setText("Waco, TX")
        (AppScreens.shown(chart, R.id.tv_edit_notes_value) as EditText).setText("Rest stop")
        AppScreens.shown(chart, R.id.tv_toolbar_right)!!.performClick()
        // Saving asks for a reason in the one-line dialog.
        answerDialog("Slept before loading")

        // The edit reaches the backend's history of the day, and the editor goes back to its list.
        fun sleeperSent() = server.table("dailyLogHistory").lastOrNull { it["day"].asString == day(2) }
            ?.get("dailyLogEntries")?.asJsonArray?.map { it.asJsonObject }?.singleOrNull { it["driverState"].asString == "SLEEPER_BERTH" }
        // The latest history record for the day must hold exactly one SLEEPER_BERTH entry;
        // singleOrNull gives null for none or for several.
        AppScreens.until(chart) { sleeperSent() != null && AppScreens.shown(it, R.id.rv_chart_entry) != null }
        val entry = sleeperSent()!!
        assertEquals(listOf(450, 525), listOf(entry["startTime"].asInt, entry["endTime"].asInt))
        assertEquals("Waco, TX", entry["location"].asString)

        // Back on the detail, the graph shows the new state.
        AppScreens.shown(chart, R.id.tv_toolbar_left)!!.performClick()
        // The editor closes from the left toolbar action, and its result is delivered to the
        // detail the same way as the form's.
        AppScreens.pump { chart.isFinishing }
        shadowOf(detail).receiveResult(chart.intent, shadowOf(chart).resultCode, null)
        AppScreens.until(detail) { graphAt(it, 480) == ChartDriverState.SleepingBerth.ordinal + 1f }

        // Job 26: certify from the detail; the edited day reaches the backend.
        AppScreens.shown(detail, R.id.layout_log_sign)!!.performClick()
        // The certification dialog's text becomes the log's signing location.
        answerDialog("Fort Worth, TX")
        AppScreens.until(detail) { server.table("dailyLogs").any { l -> l["_kind"].asString == "signed" && l["day"].asString == day(2) } }
        val signed = server.table("dailyLogs").single { it["_kind"].asString == "signed" && it["day"].asString == day(2) }
        // Printed so the full signed record shows in the test output.
        println("SIGNED: $signed")
        // The shipping document typed in the form is carried into the signed log, so the form's
        // edit reached the certification.
        assertEquals("BOL4411", signed["shippingDocs"].asString)
        assertEquals("Fort Worth, TX", signed["logSigningLocation"].asString)
    }
}
