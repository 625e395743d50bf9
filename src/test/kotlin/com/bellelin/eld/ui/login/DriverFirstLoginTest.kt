/*
 * Walks a new driver, driver2, through a cold start against StubServer. First a newer server
 * version makes the splash screen ask for an update. Then login with a bad and a good password,
 * terms, a refused and an accepted vehicle choice, HOS settings and a drawn signature. The run
 * ends on the dashboard's clocks. Server rows are edited in place to force each refusal and are
 * put back before the step is retried.
 */
package com.bellelin.eld.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.CustomDialogFragment
import com.bellelin.eld.ui.changevehicledetail.ChangeVehicleDetailFragment
import com.bellelin.eld.ui.dvir.showing
import com.bellelin.eld.ui.splash.SplashActivity
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.termsandconditions.TermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new driver, as the app starts for them: SplashActivity, the login screen (a wrong password first),
 * terms, vehicle choice (going on without one refused first), HOS settings, signature, then the dashboard's HOS clocks, against the stub backend;
 * before that, the update prompt while the server has a newer version.
 */
@RunWith(RobolectricTestRunner::class)
class DriverFirstLoginTest {

    @get:Rule val server = StubServer()

    /**
     * Returns the joined texts of the dialog fragment tagged "CustomDialogFragment", or null when
     * the screen is not a FragmentActivity or no such fragment or view exists. That makes it
     * usable as a wait condition for an error.
     */
    private fun Activity.errorDialogText(): String? =
        (this as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentByTag("CustomDialogFragment")?.let { it as CustomDialogFragment }?.view
            ?.let { AppScreens.textsUnder(it).joinToString(" ") }

    /**
     * A getter, so each use reads driver2's current server row.
     */
    private val driver2 get() = server.table("users").first { it["username"].asString == "driver2" }

    @Test
    fun newDriverGoesFromSplashThroughSetupToTheDashboard() {
        // A newer version on the server first: the splash asks for the update, and Update opens the store page.
        server.table("versions").single().addProperty("versionNumber", "5")
        // The versions row was raised to 5 above, which makes the splash screen show an
        // AlertDialog before anything else.
        val splash = AppScreens.until(AppScreens.launch()) { showing<AlertDialog>() != null }
        assertTrue(splash is SplashActivity)
        val dialog = showing<AlertDialog>()!!
        assertTrue(AppScreens.textsUnder(dialog.window!!.decorView).contains(splash.getString(R.string.app_update_available_alert_title)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var store: Intent? = null
        // Pumps until the Update button has started an activity; the expected intent is
        // ACTION_VIEW with the "market" scheme.
        AppScreens.pump { store = shadowOf(splash).nextStartedActivity; store != null }
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        assertEquals("market", store!!.data?.scheme)

        // Once updated to the server's version, the app is opened again.
        server.table("versions").single().addProperty("versionNumber", "4")
        // With the version back at 4, the splash intent is started afresh and followed until the
        // login screen shows.
        var screen = AppScreens.until(AppScreens.follow(AppScreens.start(splash.intent))) { it is LoginActivity }
        AppScreens.enterLogin(screen, "driver2", "wrong")
        AppScreens.until(screen) { it.errorDialogText() != null }
        // The wrong password must produce the unauthorized title in the error dialog; the dialog
        // is dismissed so the next login can proceed.
        assertTrue(screen.errorDialogText()!!.contains(screen.getString(R.string.login_unauthorized_error_title)))
        (screen as FragmentActivity).supportFragmentManager
            .findFragmentByTag("CustomDialogFragment")?.let { (it as CustomDialogFragment).dismiss() }

        AppScreens.enterLogin(screen, "driver2", "Driver2pass")
        // The right password leads to the terms screen; agreeing opens vehicle choice.
        screen = AppScreens.until(screen) { it is TermsAndConditionsActivity }
        screen.findViewById<View>(R.id.btn_agree).performClick()
        screen = AppScreens.until(screen) { AppScreens.shown(it, R.id.btn_continue_without_vehicle) != null }
        // Going on without a vehicle while the server refuses it: the error shows and the loader goes.
        val noVehicle = server.table("vehicles").first { it["isDummyVehicle"].asBoolean }
        // Giving the no-vehicle row another company makes the server refuse it. It is set back to
        // company 1 after the error has been seen.
        noVehicle.addProperty("companyId", 2)
        AppScreens.shown(screen, R.id.btn_continue_without_vehicle)!!.performClick()
        // Both must hold: the error dialog shows and the loading dialog is gone.
        AppScreens.until(screen) { it.errorDialogText() != null && AppScreens.dialogWith(R.id.progress_loading) == null }
        (screen as FragmentActivity).supportFragmentManager
            .findFragmentByTag("CustomDialogFragment")?.let { (it as CustomDialogFragment).dismiss() }
        noVehicle.addProperty("companyId", 1)
        (AppScreens.shown(screen, R.id.et_search_vehicle) as EditText).setText("Truck")
        // Typing "Truck" filters the list; the wait ends once any row is laid out.
        screen = AppScreens.until(screen) { (AppScreens.shown(it, R.id.rv_vehicle_list) as RecyclerView?)?.childCount ?: 0 > 0 }
        val list = AppScreens.shown(screen, R.id.rv_vehicle_list) as RecyclerView
        val truck = (0 until list.childCount).map { list.getChildAt(it) }
            .first { "Truck 102" in AppScreens.textsUnder(it) }
        truck.performClick()

        screen = AppScreens.until(screen) { AppScreens.shown(it, R.id.btn_accept_vehicle) != null }
        // Rebuilt from its saved state, the setup screen still holds the picked truck to accept.
        AppScreens.recreated(screen) {
            val detail = (it as FragmentActivity).supportFragmentManager.findFragmentByTag(ChangeVehicleDetailFragment.TAG)!!.requireView()
            assertEquals("Truck 102", detail.findViewById<TextView>(R.id.tv_vehicle_name_value).text.toString())
        }
        AppScreens.shown(screen, R.id.btn_accept_vehicle)!!.performClick()
        screen = AppScreens.until(screen) { AppScreens.shown(it, R.id.btn_trailer_continue) != null }
        // Accepting stores vehicle 102 on driver2's server row before the trailer step.
        assertEquals(102L, driver2["vehicleId"].asLong)
        AppScreens.shown(screen, R.id.btn_trailer_continue)!!.performClick()

        // The HOS settings screen is known by its cycle-type view; the toolbar's right action
        // accepts it as shown.
        screen = AppScreens.until(screen) { AppScreens.shown(it, R.id.tv_cycle_type) != null }
        AppScreens.shown(screen, R.id.tv_toolbar_right)!!.performClick()

        // Waits until the pad is laid out with a height above zero before drawing on it.
        screen = AppScreens.until(screen) { (AppScreens.shown(it, R.id.signature_view)?.height ?: 0) > 0 }
        val pad = AppScreens.shown(screen, R.id.signature_view)!!
        val now = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        // Ten moves of +15 x and +5 y each; step 10 reaches (20+150, 20+50) = (170, 70), where
        // ACTION_UP ends the stroke at 120 ms.
        for (step in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, 20f + step * 15, 20f + step * 5, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 170f, 70f, 0))
        AppScreens.shown(screen, R.id.btn_save_signature)!!.performClick()

        // Reads the value text of a dashboard clock tile, or null while the tile is not shown.
        fun Activity.clock(tile: Int) = AppScreens.shown(this, tile)?.findViewById<TextView>(R.id.tv_value)?.text?.toString()
        // A fresh driver's dashboard shows 70:00 left in the cycle and 14:00 on duty; the
        // signature was uploaded under /files/signatures/12-.
        screen = AppScreens.until(screen) { it is HomeActivity && it.clock(R.id.layout_time_remaining_cycle) == "70:00" }
        assertTrue(driver2["signatureLink"].asString.startsWith("/files/signatures/12-"))
        assertEquals("14:00", screen.clock(R.id.layout_time_remaining_on_duty))
    }
}
