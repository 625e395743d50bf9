/*
 * Checks the path of a driver whose company is subscribed only to dvir. Work order 6001 is placed
 * in the server's workOrders table before login, as a COMPLETED repair on vehicle 201, so it is
 * there when the driver's lists load. The driver dvir1 sends an inspection, sees the DVIR list
 * fill, opens order 6001 and approves it with notes. The tab helper switches the bottom
 * navigation, and every step waits in AppScreens.until because screens and lists load
 * asynchronously. The last check polls the one order object taken from the table for the APPROVED
 * state and the driverNotes field.
 */
package com.bellelin.eld.ui.home_dvir_only_driver

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.dvir.Inspection
import com.bellelin.eld.ui.dvir.tapRow
import com.bellelin.eld.ui.work_order_detail.WorkOrderDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A DVIR-only driver inspects the van, finds it in the DVIR list, then approves the mechanic's repair. */
@RunWith(RobolectricTestRunner::class)
class DvirOnlyDriverTest {
    @get:Rule val server = StubServer()

    /**
     * Setting selectedItemId runs the navigation's item-selected listener, the same path as a tap,
     * so the home screen switches its content.
     */
    private fun tab(screen: Activity, item: Int) {
        screen.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    }

    @Test
    fun dvirDriverInspectsListsAndReviewsRepairs() {
        // Company 2 is the companyId of the seeded work order.
        server.setSubscriptions(2, "dvir")
        // The shop has finished a repair on the van, waiting for the driver's review.
        server.table("workOrders").add(JsonParser.parseString("""{"id": 6001, "companyId": 2, "createDate": "2024-05-03 09:00:00",
            "beginDate": "2024-05-03", "endDate": "2024-05-04", "type": "SAFETY_REPAIR", "state": "COMPLETED", "idVehicle": "201",
            "concern": "Mirror cracked", "unitType": "VEHICLE", "parts": [], "files": [], "defects": [{"sectionName": "Mirrors",
            "categoryType": "VEHICLE", "info": "Left mirror cracked", "mechanicFixStatus": true, "mechanicNotes": "Replaced"}]}""").asJsonObject)
        val home = AppScreens.logIn("dvir1", "Dvir1pass")
        println("DVIR1 lands " + home.javaClass.name + AppScreens.visibleTexts(home))
        assertEquals(DvirOnlyDriverHomeActivity::class.java, home.javaClass)
        tab(home, R.id.menu_dvir)
        // Waits for the new-inspection button, then clicks it on the screen that until returned.
        AppScreens.until(home) { AppScreens.shown(it, R.id.bt_new_inspection) != null }.let { it.findViewById<View>(R.id.bt_new_inspection).performClick() }
        Inspection.fillAndSend(home)
        AppScreens.until(home) { server.table("inspections").isNotEmpty() }
        // The inspection is sent for vehicle 201, the idVehicle of the seeded order, where it is a
        // string ("201").
        assertEquals(201L, server.table("inspections")[0]["_dto"].asJsonObject["idVehicle"].asLong)

        tab(home, R.id.menu_dvir_listing)
        // Elvis binds tighter than the comparison here, so a missing list counts as 0 rows and the
        // wait goes on until at least one row is attached.
        AppScreens.until(home) { (AppScreens.shown(it, R.id.rv_dvir_list) as RecyclerView?)?.childCount ?: 0 > 0 }

        tab(home, R.id.menu_dvir)
        // The toolbar's right icon leads to the list in which the row holding 6001 is tapped.
        AppScreens.until(home) { AppScreens.shown(it, R.id.iv_right) != null }.let { AppScreens.shown(it, R.id.iv_right)!!.performClick() }
        AppScreens.until(home) { tapRow(it, R.id.rv_inspection_list, "6001") }
        // Waits for both the detail activity and its approve button, since the button may appear
        // after the screen itself.
        val detail = AppScreens.until(home) { it is WorkOrderDetailActivity && AppScreens.shown(it, R.id.btn_approve) != null }
        AppScreens.shown(detail, R.id.btn_approve)!!.performClick()
        (AppScreens.shown(detail, R.id.et_work_order_notes_value) as EditText).setText("Mirror looks good")
        // The toolbar's right action sends the approval, so the notes must be typed before it.
        AppScreens.shown(detail, R.id.tv_toolbar_right)!!.performClick()
        val order = server.table("workOrders").first { it["id"].asLong == 6001L }
        // Polls the order object fetched once above until its state reads APPROVED and it has a
        // driverNotes field.
        AppScreens.until(detail) { order["state"].asString == "APPROVED" && order.has("driverNotes") }
        assertEquals("Mirror looks good", order["driverNotes"].asString)
    }
}
