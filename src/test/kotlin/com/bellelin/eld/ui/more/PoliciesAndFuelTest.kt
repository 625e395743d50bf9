/*
 * Covers two jobs for driver1 against StubServer. Policies must be signed during setup before the
 * dashboard opens, and they show as signed under More. A fuel receipt is refused without its photo
 * or with an empty field, then stored once both are given. Refusals are forced by editing server
 * rows and restored before retrying. rows and saveWarns keep the polling and dialog handling
 * short.
 */
package com.bellelin.eld.ui.more

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.fuelinfo.FuelActivity
import com.bellelin.eld.ui.fuelinfo.FuelUiUtils
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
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

/**
 * Job 11: a driver whose company pays for policies reads and signs them before the dashboard, and
 * finds them signed under More; job 44: a fuel receipt is refused without its photo or a field, then sent with both.
 */
@RunWith(RobolectricTestRunner::class)
class PoliciesAndFuelTest {

    /**
     * Each test edits this server's tables to force refusals and reads them to check what was
     * sent.
     */
    @get:Rule val server = StubServer()

    /**
     * Runs before every test, so the company's policies and fuel subscriptions are already on when
     * login starts.
     */
    @Before
    fun setUp() {
        server.setSubscriptions(1, "policies", "fuelTracker")
    }

    /**
     * Lists only the laid-out children of the RecyclerView, or an empty list when the view is not
     * shown, so it can be polled before the screen appears.
     */
    private fun rows(screen: Activity, list: Int) = (AppScreens.shown(screen, list) as RecyclerView?)
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } ?: emptyList()

    @Test
    fun driverSignsPoliciesThenSendsAFuelReceipt() {
        // With policies subscribed, login stops in setup instead of going to the dashboard.
        var screen = AppScreens.logIn("driver1", "Driver1pass")
        assertTrue(screen is DriverSetupActivity)
        screen = AppScreens.until(screen) { rows(it, R.id.rv_policies).size == 2 }
        // Continuing with policies unsigned is refused.
        AppScreens.shown(screen, R.id.tv_toolbar_right)!!.performClick()
        // Continuing with unsigned policies shows a dialog; it is dismissed to stay on the screen.
        AppScreens.until(screen) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // A sign the server refuses leaves the policy to sign and to open.
        val first = server.table("policies").first { it["id"].asString == "pol-1" }
        // Moving pol-1 to another company makes the server refuse its signature. It is moved back
        // once the error dialog has been answered.
        first.addProperty("companyId", 2)
        rows(screen, R.id.rv_policies)[0].findViewById<View>(R.id.btn_sign).performClick()
        AppScreens.until(screen) { MoreTab.dialogText(it)?.contains(it.getString(R.string.error_message_policy_sign)) == true }
        MoreTab.answer(screen)
        first.addProperty("companyId", 1)

        // Tapping the row opens the policy as a PDF viewer intent; nextStartedActivity removes it
        // from the queue.
        rows(screen, R.id.rv_policies)[0].performClick()
        AppScreens.pump { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", shadowOf(screen).nextStartedActivity.type)
        for (i in 0..1) {
            // Signs each policy in turn and waits for its signed mark before the next tap.
            rows(screen, R.id.rv_policies)[i].findViewById<View>(R.id.btn_sign).performClick()
            AppScreens.until(screen) { rows(it, R.id.rv_policies)[i].findViewById<View>(R.id.tv_policy_signed).isShown }
        }
        // Exactly two policy rows carry _signedBy on the server.
        assertEquals(2, server.table("policies").count { it.has("_signedBy") })
        AppScreens.shown(screen, R.id.tv_toolbar_right)!!.performClick()
        // Continuing now reaches HomeActivity, and MoreScreens.open moves to its More list.
        screen = MoreScreens.open(AppScreens.until(screen) { it is HomeActivity })

        MoreScreens.tap(screen, R.string.more_item_policies)
        val policies = AppScreens.until(screen) { rows(it, R.id.rv_policies).size == 2 }
        // Opened from More, both policies show as signed; the screen is closed before the fuel
        // step.
        assertTrue(rows(policies, R.id.rv_policies).all { it.findViewById<View>(R.id.tv_policy_signed).isShown })
        policies.finish()

        MoreScreens.tap(screen, R.string.more_item_fuel_info)
        // Waits for the fuel screen's location field, then opens the jurisdiction search.
        screen = AppScreens.until(screen) { it is FuelActivity && AppScreens.shown(it, R.id.layout_location) != null }
        AppScreens.shown(screen, R.id.layout_location)!!.performClick()
        screen = AppScreens.until(screen) { AppScreens.shown(it, R.id.et_search_jurisdiction) != null }
        (AppScreens.shown(screen, R.id.et_search_jurisdiction) as EditText).setText("Tex")
        // "Tex" filters the list, and the Texas row is tapped once it appears.
        AppScreens.until(screen) { rows(it, R.id.rv_jurisdiction_list).any { r -> "Texas" in AppScreens.textsUnder(r) } }
        rows(screen, R.id.rv_jurisdiction_list).first { "Texas" in AppScreens.textsUnder(it) }.performClick()
        AppScreens.until(screen) { AppScreens.shown(it, R.id.et_fuel_amount) != null }
        (AppScreens.shown(screen, R.id.et_fuel_amount) as EditText).setText("80")
        (AppScreens.shown(screen, R.id.et_odometer) as EditText).setText("120500")
        (AppScreens.shown(screen, R.id.et_total_cost) as EditText).setText("312.40")

        /** Taps Save and reads the warning that shows, then closes it. */
        fun saveWarns(): List<String> {
            // Taps Save, waits for a dialog, returns its texts and dismisses it so the next Save
            // starts clean.
            AppScreens.shown(screen, R.id.btn_save)!!.performClick()
            AppScreens.until(screen) { ShadowDialog.getLatestDialog()?.isShowing == true }
            return AppScreens.textsUnder(ShadowDialog.getLatestDialog().window!!.decorView).also { ShadowDialog.getLatestDialog().dismiss() }
        }
        // Without the receipt's photo nothing is sent.
        val said = saveWarns()
        // The warning's message must be present, and nothing must reach fuelReceipts.
        assertTrue(said.toString(), screen.getString(R.string.fuel_info_page_dialog_message) in said)
        assertTrue(server.table("fuelReceipts").isEmpty())

        // The phone's camera app writes the receipt's photo where the app asks; then it is sent.
        AppScreens.cameraApp()
        AppScreens.shown(screen, R.id.iv_add_photo)!!.performClick()
        // The photo is written to the temp path the fuel screen uses for receipts.
        AppScreens.takePhoto(screen, FilesHelper.getFullImageTempFilePath(screen, FuelUiUtils.getFuelReceiptTempFileName()))
        // The thumbnail shows the photo taken.
        AppScreens.until(screen) { AppScreens.showsPhoto(AppScreens.shown(it, R.id.img_receipt_photo)) }
        // With the photo there but the gallons empty, the warning asks for every field too.
        (AppScreens.shown(screen, R.id.et_fuel_amount) as EditText).setText("")
        // With the gallons emptied, the warning names a field and still nothing is stored.
        val warned = saveWarns()
        assertTrue(warned.toString(), warned.any { "field" in it } && server.table("fuelReceipts").isEmpty())
        (AppScreens.shown(screen, R.id.et_fuel_amount) as EditText).setText("80")
        AppScreens.shown(screen, R.id.btn_save)!!.performClick()
        AppScreens.until(screen) { server.table("fuelReceipts").isNotEmpty() }
        val receipt = server.table("fuelReceipts").single()
        // The form's "80", "120500" and "312.40" come back as 80.0, 120500.0 and 312.4, and Texas
        // is stored as TX. The odometer key is odometr as the server stores it.
        assertEquals("TX 80.0 120500.0 312.4", listOf("jurisdiction", "amount", "odometr", "cost").joinToString(" ") { receipt[it].asString })
        // The stored receipt carries exactly one file, the photo taken above.
        assertEquals(1, receipt["files"].asJsonArray.size())
    }
}
