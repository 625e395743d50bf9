/*
 * Runs the fleet manager's flow under Robolectric against the StubServer rule. A signed log for
 * driver1 is seeded first, then manager1 logs in, filters the driver list, opens a log row from
 * the Logs tab and logs out from the profile. Each step waits in AppScreens.until for the
 * asynchronously loaded screen before it acts. The order of steps matters: a tab is selected
 * before its list is polled, and the activity count is read just before logout. The run ends by
 * checking that the server's activity table gained exactly one matching row across the logout.
 */
package com.bellelin.eld.ui.fleetmanager

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.dvir.showing
import com.bellelin.eld.ui.dvir.tapRow
import com.bellelin.eld.ui.login.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A fleet manager searches the drivers, opens a driver's certified log as PDF, then logs out. */
@RunWith(RobolectricTestRunner::class)
class FleetManagerTest {
    @get:Rule val server = StubServer()

    /**
     * Returns the texts of each row the list currently has attached as a child, not of every
     * adapter item. A null list, meaning the screen is not shown yet, gives an empty list, so a
     * predicate in until simply fails and is retried instead of throwing.
     */
    private fun rows(list: RecyclerView?) = list?.let { l -> (0 until l.childCount).map { AppScreens.textsUnder(l.getChildAt(it)) } } ?: emptyList()

    @Test
    fun managerSearchesDriversOpensALogAndLogsOut() {
        // Seeded before login, so the log is already on the server when the manager's Logs tab
        // loads its rows.
        server.signedLog("driver1", JsonParser.parseString("""{"day": "2024-05-06", "idVehicle": 101, "cycleRule": "USA_70_8"}""").asJsonObject)
        val home = AppScreens.logIn("manager1", "Manager1pass")
        // Printed before the assertion, so a wrong landing screen leaves its class name and
        // visible texts in the test output.
        println("MANAGER lands " + home.javaClass.name + AppScreens.visibleTexts(home))
        assertEquals(FleetManagerHomeActivity::class.java, home.javaClass)
        AppScreens.until(home) { rows(AppScreens.shown(it, R.id.rv_driver_list) as RecyclerView?).any { r -> "Dana Driver" in r } }
        (AppScreens.shown(home, R.id.et_search_driver) as EditText).setText("Cody")
        // Exactly one row holding Cody Second is required, which proves the filter dropped Dana
        // Driver rather than only adding a match.
        AppScreens.until(home) { rows(AppScreens.shown(it, R.id.rv_driver_list) as RecyclerView?).let { r -> r.size == 1 && "Cody Second" in r[0] } }

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.logs_list
        AppScreens.until(home) { tapRow(it, R.id.rv_logs_list, "Dana Driver") }
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity and check its MIME type.
        AppScreens.pump { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", shadowOf(home).nextStartedActivity.type)

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.driver_list
        // Kept as a lambda so the table is counted afresh on each call: once before logout, and
        // again after LoginActivity shows.
        val activity = { server.table("activity").count { it["_owner"].asLong == 14L } }
        val before = activity()
        AppScreens.until(home) { AppScreens.shown(it, R.id.iv_toolbar_profile) != null }
        AppScreens.shown(home, R.id.iv_toolbar_profile)!!.performClick()
        val profile = AppScreens.until(home) { AppScreens.shown(it, R.id.btn_logout) != null }
        AppScreens.shown(profile, R.id.btn_logout)!!.performClick()
        AppScreens.until(profile) { showing<AlertDialog>() != null }
        showing<AlertDialog>()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout counts as finished only when the current screen is a LoginActivity, and the
        // activity count is compared only after that.
        AppScreens.until(profile) { it is LoginActivity }
        assertEquals(before + 1, activity())
    }
}
