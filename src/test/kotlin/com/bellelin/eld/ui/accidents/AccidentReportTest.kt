/*
 * Walks a driver through the accident report pages and checks what reaches the stub backend and
 * what the app shows at the end. top returns a view with a given id on the current screen or null;
 * next waits until such a view exists and returns it. advance taps the confirm button and waits
 * for a different confirm button, which marks that a new page replaced the old one. Every step
 * expects the page the previous step opened, so the taps must stay in this order.
 */
package com.bellelin.eld.ui.accidents

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.more.MoreScreens
import com.bellelin.eld.ui.more.MoreScreens.top
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 45: the driver reports an accident from More, calls 911, adds a photo, a witness and the police report. */
@RunWith(RobolectricTestRunner::class)
class AccidentReportTest {

    @get:Rule val server = StubServer()

    @Before
    fun setUp() {
        // The subscription is set before the app logs in, so the accidents item is available from
        // the start.
        server.setSubscriptions(1, "accidents")
    }

    /**
     * The !! holds because the wait only returns once top finds the view on the returned screen.
     */
    private fun next(screen: Activity, id: Int) = top(AppScreens.until(screen) { top(it, id) != null }, id)!!

    /** Taps the top screen's confirm button and waits for the next screen's. */
    private fun advance(screen: Activity) {
        val confirm = top(screen, R.id.btn_confirm)!!
        confirm.performClick()
        // Every page has a confirm button with the same id, so only an identity comparison with
        // the old button tells a new page apart; a null check alone would pass at once.
        AppScreens.until(screen) { top(it, R.id.btn_confirm).let { next -> next != null && next !== confirm } }
    }

    @Test
    fun driverReportsAnAccidentWithAWitness() {
        var screen = MoreScreens.open(AppScreens.logIn("driver1", "Driver1pass"))
        MoreScreens.tap(screen, R.string.more_item_accidents)
        screen = AppScreens.until(screen) { it is AccidentsActivity && top(it, R.id.btn_confirm) != null }
        advance(screen)
        top(screen, R.id.iv_911)!!.performClick()
        // The dial intent is only peeked while waiting, so the next line can still take it off the
        // queue and read its number.
        AppScreens.pump { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:911", shadowOf(screen).nextStartedActivity.data.toString())
        // Two alerts are expected, the accident itself and then the emergency call, in that order.
        AppScreens.until(screen) { server.table("accidentAlerts").size == 2 }
        assertEquals(listOf("ACCIDENT", "EMERGENCY_911"), server.table("accidentAlerts").map { it["type"].asString })

        advance(screen) // to the photos: the wide view is taken and its thumbnail shows it
        AppScreens.cameraApp()
        top(screen, R.id.iv_broadview_add_photo)!!.performClick()
        // The photo is written to the temp image path the accident screens use, so the thumbnail
        // can show it.
        AppScreens.takePhoto(screen, FilesHelper.getFullImageTempFilePath(screen, AccidentUiUtils.getAccidentTempFileName()))
        AppScreens.until(screen) { AppScreens.showsPhoto(top(it, R.id.img_broadview_photo)) }
        advance(screen) // to the witnesses
        top(screen, R.id.layout_add_party)!!.performClick()
        (next(screen, R.id.et_name) as EditText).setText("Wes Witness")
        (top(screen, R.id.et_phone) as EditText).setText("214-555-0199")
        top(screen, R.id.btn_confirm)!!.performClick()
        // The witness's name in the list while the name field is gone means the entry form has
        // closed and the list is showing again.
        AppScreens.until(screen) { "Wes Witness" in AppScreens.visibleTexts(it) && top(it, R.id.et_name) == null }
        advance(screen)
        (top(screen, R.id.et_report_no) as EditText).setText("DPD-2041")
        top(screen, R.id.btn_confirm)!!.performClick()

        AppScreens.until(screen) { server.table("accidents").isNotEmpty() }
        // single() also fails if the report was sent more than once.
        val report = server.table("accidents").single()
        assertEquals("DPD-2041", report["reportNumber"].asString)
        assertEquals("Wes Witness", report["witnesses"].asJsonArray[0].asJsonObject["name"].asString)
        // The success message comes in a dialog, so its texts are read from the dialog's own decor
        // view rather than the screen.
        AppScreens.until(screen) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AppScreens.textsUnder(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains(screen.getString(R.string.fragment_accident_report_send_report_success)))
    }
}
