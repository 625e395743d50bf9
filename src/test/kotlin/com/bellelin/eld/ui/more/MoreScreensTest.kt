/*
 * Goes through several More items in one session as driver1, after the company and driver are set
 * up for Canadian rules. Each step opens an item, either as a new screen through MoreTab.open or
 * as a tap from home. It then checks the screen's texts, the dialogs, the started intents, or what
 * reached the local database or the stub server. Screens opened from home are finished before the
 * next item, so the More list on home is used again.
 */
package com.bellelin.eld.ui.more

import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.baseviews.CustomDeferTimeDialog
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.managers.DailyLogDataManager
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 21, 37, 36, 51 and the gate of 41: Canada's deferral of off-duty time, company info, ELD info, send feedback, unpaid daily documents from driver1's More tab. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    @get:Rule val server = StubServer()

    @Test
    fun driverReadsCompanyAndEldInfoThenSendsFeedbackWithTheConnectionLogs() {
        // Job 21 first: company 1 keeps Canada's rules and driver1, off duty, is on CANADA_70_7_SOUTH.
        val acme = server.table("companies").first { it["id"].asLong == 1L }
        // These company and driver settings are written before login, so the app reads them with
        // the rest of the account data.
        acme["features"].asJsonObject.addProperty("isCanadaComplianceEnabled", true)
        acme["cycleRules"].asJsonObject["assignedCycleRules"].asJsonArray.add("CANADA_70_7_SOUTH")
        server.table("users").first { it["id"].asLong == 11L }["settings"].asJsonObject.addProperty("SETTING_KEY_CYCLE_RULE", "CANADA_70_7_SOUTH")
        val home = AppScreens.synced(AppScreens.logIn("driver1", "Driver1pass"))
        MoreTab.tap(home, R.string.more_item_defer_time)
        // The defer item opens a dialog rather than a screen, so it is picked up as the latest
        // dialog shown.
        val defer = ShadowDialog.getLatestDialog() as CustomDeferTimeDialog
        assertFalse(defer.findViewById<View>(R.id.btn_positive)!!.isEnabled)
        defer.findViewById<View>(R.id.tv_deferred_time)!!.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(1, 40); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // The time picker was set to 1:40 and confirmed, and the defer dialog enables its save
        // button only once a time is chosen.
        AppScreens.until(home) { defer.findViewById<View>(R.id.btn_positive)!!.isEnabled }
        defer.findViewById<View>(R.id.btn_positive)!!.performClick()
        val today = DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD)
        var log: DailyLogEntity? = null
        // The daily log is read on a separate thread and joined, and the read repeats until the
        // saved log shows deferral status 1.
        AppScreens.until(home) { thread { log = KoinJavaComponent.get<DailyLogDataManager>(DailyLogDataManager::class.java).getDailyLogByDay(today, 11)?.dailyLog }.join(); log?.deferralStatus == 1 }
        // The picked time of 1 hour 40 minutes, that is 100 minutes, is stored as 6000 seconds.
        assertEquals(6000.0, log!!.deferredTime!!, 0.0)

        var screen = MoreTab.open(home, R.string.more_item_company_info)
        screen = AppScreens.until(screen) { "Acme Freight" in AppScreens.visibleTexts(it) }
        assertTrue(AppScreens.visibleTexts(screen).containsAll(listOf("214-555-0100", "Fran Fleet", "acme-freight.example")))
        AppScreens.shown(screen, R.id.ic_phone_copy)!!.performClick()
        // The copy icon must put the phone number as the first clip item.
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("214-555-0100", clip.getItemAt(0).text.toString())
        screen.finish()

        screen = MoreTab.open(home, R.string.more_item_eld_info)
        // With no device connected, the status reads disconnected once the screen has loaded.
        screen = AppScreens.until(screen) { (AppScreens.shown(it, R.id.tv_status_value) as TextView?)?.text?.toString() == it.getString(R.string.eld_info_disconnected) }
        AppScreens.shown(screen, R.id.btn_update_odometer)!!.performClick()
        AppScreens.until(screen) { MoreTab.dialogText(it)?.contains(it.getString(R.string.eld_info_disconnected_odometer_error)) == true }
        MoreTab.answer(screen)
        screen.finish()

        MoreTab.tap(home, R.string.more_item_send_feedback)
        // Feedback starts a SENDTO intent whose data is a bare "mailto:" with no recipient, and
        // the connection logs upload on their own.
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        AppScreens.until(home) { server.table("mobileLogs").isNotEmpty() }
        // Exactly one log upload, owned by user 11.
        assertEquals(11L, server.table("mobileLogs").single()["_owner"].asLong)

        // Daily documents are not paid for by this company: the app asks for an upgrade instead.
        MoreTab.tap(home, R.string.more_item_daily_documents)
        AppScreens.until(home) { MoreTab.dialogText(it)?.contains(it.getString(R.string.base_upgrade_required_message)) == true }
        // The mail intent was already taken from the queue, so null here means the upgrade dialog
        // came up without starting any screen.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
