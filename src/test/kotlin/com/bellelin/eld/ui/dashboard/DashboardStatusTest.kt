/*
 * Checks the dashboard's duty-status controls against the stub backend, one step after another on
 * the same logged-in screen. Each step taps a control, waits for its dialog or result, and checks
 * both what the screen shows and what the app stored in today's log or sent to the backend.
 * confirmStatus fills a status dialog's location and optional remarks and confirms it;
 * todayEntries reads today's log entries. The steps share state, so the break and the HOS figures
 * depend on the driver already being on duty.
 */
package com.bellelin.eld.ui.dashboard

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bellelin.eld.AppScreens
import com.bellelin.eld.AppScreens.dialogWith
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.hosdetail.HosDetailActivity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Driver1 on the dashboard: goes on duty through the status dialog, starts a rest break, enters a
 * shipping document number and opens the HOS detail, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStatusTest {

    @get:Rule val server = StubServer()

    private fun Dialog.confirmStatus(location: String, remarks: String?) {
        findViewById<EditText>(R.id.et_location).setText(location)
        // A null remark leaves the field as the dialog filled it, which the break step relies on.
        remarks?.let { findViewById<EditText>(R.id.et_remarks).setText(it) }
        findViewById<View>(R.id.btn_confirm).performClick()
    }

    /**
     * orEmpty turns a missing log or entry list into an empty list, so the any() checks below read
     * false until the log exists.
     */
    private fun todayEntries() = ELDManager.getTodayDailyLog()?.dailyLogEntries.orEmpty()

    @Test
    fun driverChangesStatusTakesABreakSetsShippingDocAndOpensHosDetail() {
        var screen = AppScreens.logIn("driver1", "Driver1pass")
        screen = AppScreens.until(screen) { AppScreens.shown(it, R.id.radioBtn_on_duty) != null }
        val home = AppScreens.synced(screen)
        AppScreens.savePicture(home) // target/screen-HomeActivity.png: the dashboard with its icons
        val status = { (AppScreens.shown(home, R.id.tv_current_driver_status) as TextView).text.toString() }

        // Job 13: On duty through the status dialog; a too-short location is refused.
        home.findViewById<RadioButton>(R.id.radioBtn_on_duty).performClick()
        AppScreens.until(home) { dialogWith(R.id.et_location) != null }
        val dialog = dialogWith(R.id.et_location)!!
        // The same dialog object is still showing after the refused location, so the second try
        // confirms that dialog rather than a new one.
        dialog.confirmStatus("Hub", "Pre-trip")
        assertTrue(dialog.isShowing)
        dialog.confirmStatus("Springfield, IL", "Pre-trip")
        // The label alone is not enough: the wait also needs an ON_DUTY entry in today's stored
        // log.
        AppScreens.until(home) { status() == "On Duty" && todayEntries().any { it.driverState == "ON_DUTY" } }
        assertTrue(home.findViewById<RadioButton>(R.id.radioBtn_on_duty).isChecked)
        // The backend record spells the status with a space, ON DUTY, unlike the ON_DUTY of the
        // log entry.
        AppScreens.until(home) { server.table("coordinates").any { it["driverStatus"].asJsonObject["currentStatus"].asString == "ON DUTY" } }

        // Job 15: the break keeps On duty, notes the break and shows its timer.
        AppScreens.shown(home, R.id.btn_start_break)!!.performClick()
        // The first status dialog may still be findable, so the wait only accepts a dialog that is
        // a different object.
        AppScreens.until(home) { dialogWith(R.id.et_location)?.takeIf { d -> d !== dialog } != null }
        val breakDialog = dialogWith(R.id.et_location)!!
        // The break dialog arrives with the break note already in its remarks, which is why
        // confirmStatus gets null remarks below.
        assertEquals(home.getString(R.string.break_note), breakDialog.findViewById<EditText>(R.id.et_remarks).text.toString())
        breakDialog.confirmStatus("Springfield, IL", null)
        AppScreens.until(home) { AppScreens.shown(it, R.id.ll_break_time_expiry) != null }
        // The 30-minute break counts down from when it started (a minute may pass before this look).
        assertTrue(AppScreens.textsUnder(AppScreens.shown(home, R.id.ll_break_time_expiry)!!).takeLast(2).joinToString("").toInt() in 28..30)
        assertEquals("On Duty", status())

        // Job 16: the shipping document number goes into today's log.
        AppScreens.shown(home, R.id.btn_shipping_doc_number)!!.performClick()
        AppScreens.until(home) { dialogWith(R.id.et_input) != null }
        dialogWith(R.id.et_input)!!.run {
            findViewById<EditText>(R.id.et_input).setText("BOL-4471")
            findViewById<View>(R.id.btn_positive).performClick()
        }
        AppScreens.until(home) {
            // Both must hold: the number is stored in today's log and the button's text has taken
            // the color for a filled-in document number.
            ELDManager.getTodayDailyLog()?.dailyLog?.shippingDocs == "BOL-4471" && ContextCompat.getColor(home, R.color.color_dashboard_shipping_docs_btn_non_empty) ==
                (AppScreens.shown(home, R.id.btn_shipping_doc_number) as MaterialButton).currentTextColor
        }

        // Job 17: HOS detail shows the hours available today: the cycle's 70:00 less the hours on duty so far.
        AppScreens.shown(home, R.id.btn_hos)!!.performClick()
        // Reads an h:mm value into minutes, for example 1:05 gives 65; a missing view or a text
        // without exactly one colon gives null, so the wait keeps polling.
        fun Activity.minutes(layout: Int, value: Int) = (AppScreens.shown(this, layout)?.findViewById<TextView>(value)?.text ?: "")
            .split(":").takeIf { it.size == 2 }?.let { it[0].toInt() * 60 + it[1].toInt() }
        screen = AppScreens.until(home) {
            val onDuty = it.minutes(R.id.layout_hos_total, R.id.tv_hours_value)
            val left = it.minutes(R.id.layout_hos_available_today, R.id.tv_today_hours_value)
            // The two figures must add up to 4200 minutes, the 70-hour cycle; for example 0:12 on
            // duty with 69:48 left gives 12 + 4188.
            it is HosDetailActivity && onDuty != null && left != null && onDuty + left == 70 * 60
        }
    }
}
