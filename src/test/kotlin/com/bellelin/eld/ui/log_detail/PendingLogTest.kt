/*
 * Checks that a carrier's edit to day 1 shows as Pending in the driver's Logs tab and is approved
 * from the day's detail. A log for day 2 is seeded, and a pending edit for day 1 is made with
 * server.carrierEdit, which returns the id of that pending record. Approval takes a signing
 * location in the one-line dialog. The test then polls the server until the pending record is gone
 * and a signed day-1 log carries the carrier's shipping document. It also requires the approve
 * button to vanish and a documents entry for that date.
 */
package com.bellelin.eld.ui.log_detail

import android.view.View
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.log_list.answerDialog
import com.bellelin.eld.ui.log_list.day
import com.bellelin.eld.ui.log_list.logRow
import com.bellelin.eld.ui.log_list.openLogsTab
import com.bellelin.eld.ui.log_list.serverLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: the carrier edited a day; the driver sees it pending and approves it. */
@RunWith(RobolectricTestRunner::class)
class PendingLogTest {

    @get:Rule val server = StubServer()

    @Test
    fun carrierEditIsApprovedFromTheDetail() {
        server.table("dailyLogs").add(serverLog(2))
        // Built from serverLog(1) with its id and the _kind and _owner fields removed, plus the
        // carrier's shippingDocs BOL77.
        val edit = serverLog(1).apply { remove("id"); remove("_kind"); remove("_owner"); addProperty("shippingDocs", "BOL77") }
        val id = server.carrierEdit("driver1", edit)
        val list = openLogsTab()
        // Polls until the day-1 row shows Pending, then takes that row afresh from the screen
        // until returned.
        val row = AppScreens.until(list) { logRow(it, day(1))?.let { r -> "Pending" in AppScreens.textsUnder(r) } == true }
            .let { logRow(it, day(1))!! }
        row.performClick()
        val detail = AppScreens.until(list) { it is LogDetailActivity && AppScreens.shown(it, R.id.btn_log_approve) != null }
        AppScreens.shown(detail, R.id.btn_log_approve)!!.performClick()
        answerDialog("Dallas, TX")
        // Approval has reached the server when no pending record with that id remains and a signed
        // day-1 log carries BOL77.
        AppScreens.until(detail) { server.table("dailyLogs").none { l -> l["id"].asString == id && l["_kind"].asString == "pending" }
            && server.table("dailyLogs").any { it["day"].asString == day(1) && it["_kind"].asString == "signed" && it["shippingDocs"]?.asString == "BOL77" } }
        val approved = server.table("dailyLogs").single { it["day"].asString == day(1) && it["_kind"].asString == "signed" }
        assertEquals("BOL77", approved["shippingDocs"].asString)
        assertEquals("Dallas, TX", approved["logSigningLocation"].asString)
        // Once the day is approved, the detail no longer shows its approve button.
        AppScreens.until(detail) { AppScreens.shown(it, R.id.btn_log_approve) == null }
        // Approving the day also leaves a documents entry whose date is that day.
        assertTrue(server.table("documents").any { it["date"].asString == day(1) })
    }
}
