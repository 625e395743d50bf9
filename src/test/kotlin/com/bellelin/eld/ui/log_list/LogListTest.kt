/*
 * Holds shared fixtures for the log tests, and a test of the driver's Logs tab. The fixtures are
 * day, serverLog, logRow, openLogsTab and answerDialog. openLogsTab logs in as driver1, opens the
 * Logs tab and returns once today's row is listed, and logRow then finds a day's row by its
 * month-and-date label. answerDialog fills the latest one-line dialog, so it must follow the tap
 * that opens that dialog. The test moves driver1's first login to three days back and stores that
 * day on the server. It then checks that four days are listed, that today can't be certified, and
 * that certifying yesterday reaches the server.
 */
package com.bellelin.eld.ui.log_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eldcore.utils.DateUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** The driver's day [daysAgo] days back, in the carrier's time zone (yyyy-MM-dd). */
internal fun day(daysAgo: Long): String = LocalDate.now(ZoneId.of("America/Chicago")).minusDays(daysAgo).toString()

/** A day the driver logged off duty on another phone, as the backend keeps it. */
internal fun serverLog(daysAgo: Long): JsonObject = JsonParser.parseString(
    """{"id": "${5000 + daysAgo}", "idDriver": 11, "idVehicle": 101, "driverName": "Dana Driver", "vehilceName": "Truck 101",
       "day": "${day(daysAgo)}", "cycleRule": "USA_70_8", "timeZone": "America/Chicago", "status": "INCOMPLETE",
       "dailyLogEntries": [{"driverState": "OFF_DUTY", "startTime": 0, "endTime": 480, "location": "Dallas, TX", "oilFieldWaiting": false},
                           {"driverState": "ON_DUTY", "startTime": 480, "endTime": 600, "location": "Dallas, TX", "oilFieldWaiting": false},
                           {"driverState": "OFF_DUTY", "startTime": 600, "endTime": 1440, "location": "Dallas, TX", "oilFieldWaiting": false}],
       "_kind": "incomplete", "_owner": 11}"""
).asJsonObject

/** The Logs tab's row of [day], once the list shows it. */
internal fun logRow(screen: Activity, day: String): View? {
    // Null until the list is shown. Rows are matched by the label
    // DateUtils.getMonthAndDateFromDate makes from the day, and only attached rows are searched.
    val list = AppScreens.shown(screen, R.id.rv_log_list) as RecyclerView? ?: return null
    val label = DateUtils.getMonthAndDateFromDate(day)
    return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in AppScreens.textsUnder(it) }
}

/** Logs in as driver1 and opens the Logs tab. */
internal fun openLogsTab(): Activity {
    // Waits after login until the home screen shows its Logs menu item.
    val home = AppScreens.until(AppScreens.logIn("driver1", "Driver1pass")) { AppScreens.shown(it, R.id.menu_logs) != null }
    assertTrue(home is HomeActivity)
    AppScreens.shown(home, R.id.menu_logs)!!.performClick()
    // The screen is returned only once today's row is listed, so callers can read rows right away.
    return AppScreens.until(home) { logRow(it, day(0)) != null }
}

/** Types [text] into the one-line dialog showing and confirms it. */
internal fun answerDialog(text: String) {
    // Takes whichever dialog Robolectric recorded last, so the caller must have just opened the
    // one-line input dialog.
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(R.id.et_input).setText(text)
    dialog.findViewById<View>(R.id.btn_positive).performClick()
}

/** Jobs 23-24: the Logs tab lists the driver's days; a past day is certified from its row. */
@RunWith(RobolectricTestRunner::class)
class LogListTest {

    @get:Rule val server = StubServer()

    /**
     * Null until the server holds a signed log for that day.
     */
    private fun signed(day: String) = server.table("dailyLogs").firstOrNull { it["_kind"].asString == "signed" && it["day"].asString == day }

    @Test
    fun pastDaysAreListedAndOneIsCertifiedFromItsRow() {
        // The driver started on this app three days ago; that day is kept on the server.
        server.table("users").first { it["username"].asString == "driver1" }.addProperty("firstLoginDate", day(3) + " 08:00:00")
        // Stored for day 3, the day of the new firstLoginDate, so the list reaches back to it.
        server.table("dailyLogs").add(serverLog(3))
        val screen = openLogsTab()
        // The day kept on the server, the off days the app filled in since, and today.
        for (d in 0L..3L) assertTrue(day(d), logRow(screen, day(d)) != null)
        // Today's sign control is not visible, so today can't be certified from its row.
        assertTrue(logRow(screen, day(0))!!.findViewById<View>(R.id.layout_log_sign).visibility != View.VISIBLE)

        logRow(screen, day(1))!!.findViewById<View>(R.id.layout_log_sign).performClick()
        // The dialog has no title, so no heading shows.
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_title).isShown)
        answerDialog("Dallas, TX")
        // Done when the server has a signed log for day 1 and that row's sign control is no longer
        // clickable.
        AppScreens.until(screen) { signed(day(1)) != null && !logRow(it, day(1))!!.findViewById<View>(R.id.layout_log_sign).isClickable }
        assertEquals("Dallas, TX", signed(day(1))!!["logSigningLocation"].asString)
        // Certifying also leaves a documents entry dated day 1.
        assertTrue(server.table("documents").any { it["date"].asString == day(1) })
    }
}
