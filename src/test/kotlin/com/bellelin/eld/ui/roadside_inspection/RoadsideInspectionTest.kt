/*
 * Runs roadside inspection mode from the dashboard. It sends the e-mail dialog, then fills the
 * bulk download dialog's two dates and waits for the outbox rows and the toast. Leaving the mode
 * is blocked until the right password is entered. The flag in PreferenceHelper is checked both
 * ways: set while the mode is open and cleared once the screen finishes. Each dialog is found
 * through dialogWith by a view id that only it contains.
 */
package com.bellelin.eld.ui.roadside_inspection

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.activity.ComponentActivity
import android.widget.EditText
import com.bellelin.eld.AppScreens
import com.bellelin.eld.AppScreens.dialogWith
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Driver1 opens roadside inspection mode from the dashboard, e-mails the logs, bulk-downloads a range and leaves the mode with the password. */
@RunWith(RobolectricTestRunner::class)
class RoadsideInspectionTest {

    @get:Rule val server = StubServer()

    @Test
    fun driverEmailsTheLogsAndLeavesWithThePassword() {
        val home = AppScreens.logIn("driver1", "Driver1pass")
        AppScreens.until(home) { AppScreens.shown(it, R.id.btn_roadside_inspection) != null }
        AppScreens.shown(home, R.id.btn_roadside_inspection)!!.performClick()
        val screen = AppScreens.until(home) { it is RoadSideInspectionActivity && AppScreens.shown(it, R.id.btn_view_log_history) != null }
        // Entering the mode turns this preference on.
        assertEquals(true, PreferenceHelper.getShowDotInspectionScreen())

        // Job 77: e-mail the logs to the officer.
        AppScreens.shown(screen, R.id.btn_email_logs_dot)!!.performClick()
        // The e-mail dialog is found by its input field rather than by its type.
        AppScreens.until(screen) { dialogWith(R.id.et_email_input) != null }
        dialogWith(R.id.et_email_input)!!.run {
            findViewById<EditText>(R.id.et_email_input).setText("officer@dot.example")
            findViewById<EditText>(R.id.et_notation_input).setText("Stop 12")
            findViewById<View>(R.id.btn_positive).performClick()
        }
        AppScreens.until(screen) { server.table("outbox").any { it["to"].asString == "officer@dot.example" } }

        // Job 78: bulk download can't be sent before both dates are picked, then mails the range and says where.
        AppScreens.shown(screen, R.id.btn_bulk_download)!!.performClick()
        AppScreens.until(screen) { dialogWith(R.id.tv_start_date) != null }
        val bulk = dialogWith(R.id.tv_start_date)!!
        // Confirm starts disabled while no dates are chosen.
        assertFalse(bulk.findViewById<View>(R.id.btn_confirm).isEnabled)
        // Each date field opens a DatePickerDialog, and its positive button accepts the date it
        // offers, so both fields are filled without picking a day.
        for (field in listOf(R.id.tv_start_date, R.id.tv_end_date)) {
            bulk.findViewById<View>(field).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppScreens.until(screen) { bulk.findViewById<View>(R.id.btn_confirm).isEnabled }
        bulk.findViewById<View>(R.id.btn_confirm).performClick()
        // The subject must name two 10-character dates made of digits and hyphens.
        AppScreens.until(screen) { server.table("outbox").any { it["subject"].asString.matches(Regex("Daily logs [-0-9]{10} to [-0-9]{10}")) } }
        // The toast repeats the same range and names the driver's own address as the recipient.
        AppScreens.until(screen) { ShadowToast.getTextOfLatestToast()?.matches(Regex("Daily logs [-0-9]{10} to [-0-9]{10} were sent to dana.driver@acme-freight.example")) == true }

        // Job 80: leaving needs the driver's password.
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppScreens.until(screen) { dialogWith(R.id.et_input) != null }
        val exit = dialogWith(R.id.et_input)!!
        exit.findViewById<EditText>(R.id.et_input).setText("nope")
        exit.findViewById<View>(R.id.btn_positive).performClick()
        // A wrong password keeps the screen open.
        assertFalse(screen.isFinishing)
        exit.findViewById<EditText>(R.id.et_input).setText("Driver1pass")
        exit.findViewById<View>(R.id.btn_positive).performClick()
        AppScreens.until(screen) { it.isFinishing }
        // Leaving the mode clears the preference again.
        assertEquals(false, PreferenceHelper.getShowDotInspectionScreen())
    }
}
