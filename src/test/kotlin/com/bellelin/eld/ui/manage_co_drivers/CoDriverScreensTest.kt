/*
 * Checks the co-driver screen under More in both directions against the stub server. A pending
 * request to driver1 is seeded before login. The test then sends one request from the search list,
 * accepts the seeded one, and answers two removal requests. For each step it waits on the server
 * tables that the taps should change.
 */
package com.bellelin.eld.ui.manage_co_drivers

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.more.MoreTab
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 34 and 33: driver1 asks Cody to join truck 101, then accepts Max's request to join truck 103;
 * Max then asks driver1 to leave it: refused, then, asked again, approved.
 */
@RunWith(RobolectricTestRunner::class)
class CoDriverScreensTest {

    @get:Rule val server = StubServer()

    @Test
    fun driverSendsACoDriverRequestThenAcceptsOneAddressedToThem() {
        // Max (drivermech1, truck 103) has asked driver1 from his phone.
        server.table("coDriverRequests").add(JsonObject().apply {
            // Request 500 is looked up by id later; coDriverId 11 is the same user id whose
            // vehicleId the test checks after accepting.
            addProperty("id", 500); addProperty("vehicleId", 103); addProperty("assignerId", 15)
            addProperty("coDriverId", 11); addProperty("status", "PENDING")
        })
        val home = AppScreens.logIn("driver1", "Driver1pass")
        var screen = MoreTab.open(home, R.string.more_item_co_driver)
        // The incoming request has to be listed before the toolbar button is used, so the list has
        // loaded from the server.
        AppScreens.until(screen) { "Max Both" in AppScreens.visibleTexts(it).joinToString(" ") }

        AppScreens.shown(screen, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(screen) { AppScreens.shown(it, R.id.et_search_co_driver) != null }
        (AppScreens.shown(screen, R.id.et_search_co_driver) as EditText).setText("Cody")
        // Waits until the search returns at least one row; elvis applies before `>`.
        AppScreens.until(screen) { (AppScreens.shown(it, R.id.rv_add_co_driver) as RecyclerView?)?.childCount ?: 0 > 0 }
        val found = AppScreens.shown(screen, R.id.rv_add_co_driver) as RecyclerView
        MoreTab.rowWith(found, "cody.second@acme-freight.example")!!.findViewById<android.view.View>(R.id.btn_co_driver_add).performClick()
        MoreTab.answer(screen)
        // The app sends the request in the background, so the test waits for the new row in the
        // server table before reading it.
        AppScreens.until(screen) { server.table("coDriverRequests").any { r -> r["coDriverId"].asLong == 12L } }
        val sent = server.table("coDriverRequests").single { it["coDriverId"].asLong == 12L }
        assertEquals(101L, sent["vehicleId"].asLong)
        assertEquals("PENDING", sent["status"].asString)

        // Back leaves the search and returns to the list, where the seeded request offers its
        // accept button.
        screen.onBackPressed()
        AppScreens.until(screen) { AppScreens.shown(it, R.id.btn_co_driver_accept) != null }
        AppScreens.shown(screen, R.id.btn_co_driver_accept)!!.performClick()
        // get() on a JsonObject gives null for a missing key, so the `?.` keeps the wait going
        // until the user row gains vehicleId 103.
        AppScreens.until(screen) { server.table("users").single { it["id"].asLong == 11L }["vehicleId"]?.asLong == 103L }
        assertEquals("APPROVED", server.table("coDriverRequests").single { it["id"].asLong == 500L }["status"].asString)

        val request = server.table("coDriverRequests").single { it["id"].asLong == 500L }
        // Each pass sets the request to DELETE, reopens the screen and presses one button. Reject
        // restores the status to APPROVED, then accept turns it into DELETED. The pairs give the
        // button and the status expected after it.
        for ((button, answered) in listOf(R.id.btn_co_driver_reject to "APPROVED", R.id.btn_co_driver_accept to "DELETED")) {
            request.addProperty("status", "DELETE")
            screen.finish()
            screen = MoreTab.open(home, R.string.more_item_co_driver)
            AppScreens.until(screen) { "Max Both wants to remove you" in AppScreens.visibleTexts(it).joinToString(" ") }
            AppScreens.shown(screen, button)!!.performClick()
            AppScreens.until(screen) { request["status"].asString == answered }
        }
        // After the removal is approved, the server drops vehicleId from driver1's row altogether
        // instead of clearing its value.
        AppScreens.until(screen) { !server.table("users").single { it["id"].asLong == 11L }.has("vehicleId") }
    }
}
