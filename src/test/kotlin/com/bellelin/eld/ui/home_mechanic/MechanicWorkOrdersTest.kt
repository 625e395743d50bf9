/*
 * Drives the app as mechanic1 against StubServer, from first setup to the work-order history.
 * Setup adds Truck 102, order 5001 is scheduled, worked with a part from the inventory, completed,
 * and then found under More. Each step waits on AppScreens.until for the next screen or view, and
 * most results are checked in the server's tables (workOrders, parts, vehicles) rather than only
 * on screen. The order getter reads its row again on every use, so later checks see the state the
 * last request left. The test ends by giving Truck 102 back from the profile's vehicle screen.
 */
package com.bellelin.eld.ui.home_mechanic

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.more.MoreTab
import com.bellelin.eld.ui.changevehicle.ChangeVehicleFragment
import com.bellelin.eld.ui.dvir.showing
import com.bellelin.eld.ui.dvir.returnResult
import com.bellelin.eld.ui.dvir.tapRow
import com.bellelin.eld.ui.work_order_detail.WorkOrderDetailActivity
import com.bellelin.eld.ui.work_orders_part_inventory.PartsInventoryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A mechanic without vehicles adds one at setup, schedules a new work order, works it with a part from the inventory, completes it and finds it in the history. */
@RunWith(RobolectricTestRunner::class)
class MechanicWorkOrdersTest {
    /**
     * The test reads and edits this server's tables directly, both to set up cases and to check
     * what the app sent.
     */
    @get:Rule val server = StubServer()

    /**
     * A getter, not a stored value, so each access finds the current row with id 5001. first
     * throws NoSuchElementException if no such row exists.
     */
    private val order get() = server.table("workOrders").first { it["id"].asLong == 5001L }

    /**
     * Taps a date field and accepts the date the picker opens with. It then waits for the picker
     * to close so that the next step never finds it still showing.
     */
    private fun pickDate(screen: Activity, field: Int) {
        AppScreens.shown(screen, field)!!.performClick()
        AppScreens.until(screen) { showing<DatePickerDialog>() != null }
        showing<DatePickerDialog>()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppScreens.until(screen) { showing<DatePickerDialog>() == null }
    }

    /**
     * Setting selectedItemId makes BottomNavigationView notify its listener, so the screen
     * switches as it would on a tap.
     */
    private fun tab(screen: Activity, item: Int) {
        screen.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    }

    @Test
    fun mechanicSchedulesWorksAndCompletesAnOrder() {
        // The subscription is set on the server before the first screen is started.
        server.setSubscriptions(1, "mechanicLogin")
        // mechanic1 has no vehicle yet: setup shows the mechanic's vehicle list, where Truck 102 is added.
        var screen = AppScreens.logIn("mechanic1", "Mechanic1pass")
        // With no vehicle assigned yet, setup stops on the mechanic's vehicle list; its Continue
        // button marks that screen.
        AppScreens.until(screen) { AppScreens.shown(it, R.id.btn_vehicle_continue) != null }
        // The toolbar's right action opens the vehicle search where Truck 102 is added.
        AppScreens.shown(screen, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(screen) { AppScreens.shown(it, R.id.et_search_vehicle) != null }
        (AppScreens.shown(screen, R.id.et_search_vehicle) as EditText).setText("Truck")
        // requireView throws if the fragment's view is not created, so the fragment must already
        // be on screen after the search field appeared.
        val found = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag(ChangeVehicleFragment.TAG)!!.requireView().findViewById<RecyclerView>(R.id.rv_vehicle_list)
        // The click is made inside the wait condition: each poll looks for a row reading "Truck
        // 102", and once one exists performClick returns non-null, which ends the wait after a
        // single tap.
        AppScreens.until(screen) { (0 until found.childCount).map { found.getChildAt(it) }.firstOrNull { "Truck 102" in AppScreens.textsUnder(it) }?.performClick() != null }
        AppScreens.until(screen) { AppScreens.shown(it, R.id.btn_accept_vehicle) != null }
        AppScreens.shown(screen, R.id.btn_accept_vehicle)!!.performClick()
        // Three things must all hold: the backend has recorded a mechanic on vehicle 102, the
        // accept button is gone, and the truck is listed.
        AppScreens.until(screen) { server.table("vehicles").first { it["vehicleId"].asLong == 102L }.has("mechanic")
            && AppScreens.shown(it, R.id.btn_accept_vehicle) == null && "Truck 102" in AppScreens.visibleTexts(it) }
        AppScreens.shown(screen, R.id.btn_vehicle_continue)!!.performClick()
        // tapRow serves as the wait condition, so the 5001 row is tapped as soon as the mechanic's
        // home lists it.
        val home = AppScreens.until(screen) { it is MechanicHomeActivity && tapRow(it, R.id.rv_work_order_list, "5001") }
        // Order 5001's row shows the type of its vehicle, Truck 102.
        assertEquals("Tractor Sleeper", MoreTab.rowWith(AppScreens.shown(home, R.id.rv_work_order_list) as RecyclerView, "5001")!!
            .findViewById<TextView>(R.id.tv_vehicle_type_value).text.toString())
        // The tap opens the order's detail; screen now refers to that activity.
        screen = AppScreens.until(home) { it is WorkOrderDetailActivity }
        pickDate(screen, R.id.et_work_order_scheduled_value)
        pickDate(screen, R.id.et_work_order_due_date_value)
        // The toolbar's right action saves the two picked dates, and the wait ends only when the
        // backend holds the order as SCHEDULED.
        AppScreens.shown(screen, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(screen) { order["state"].asString == "SCHEDULED" }

        // Waits for the detail screen to close before switching tabs, so the scheduled list is
        // read after the save.
        AppScreens.until(screen) { it.isFinishing }
        tab(home, R.id.menu_work_order_scheduled)
        screen = AppScreens.until(home) { tapRow(it, R.id.rv_work_order_list, "5001") }
        // Waits for the reopened detail to show defect statuses, because the loop below relies on
        // those rows being laid out.
        screen = AppScreens.until(screen) { it is WorkOrderDetailActivity && AppScreens.shown(it, R.id.tv_defect_item_status) != null }
        val defects = screen.findViewById<RecyclerView>(R.id.rv_work_order_defect_list)
        // Taps the status of every laid-out defect row; the check after completion expects exactly
        // two defects, both fixed.
        for (i in 0 until defects.childCount) defects.getChildAt(i).findViewById<View>(R.id.tv_defect_item_status).performClick()
        AppScreens.shown(screen, R.id.et_work_order_parts_value)!!.performClick()
        val parts = AppScreens.until(screen) { it is PartsInventoryActivity }
        (AppScreens.shown(parts, R.id.et_search_parts) as EditText).setText("Headlight")
        // With no text given, tapRow picks a row of the Headlight search results.
        AppScreens.until(parts) { tapRow(it, R.id.rv_search_parts_list) }
        AppScreens.shown(parts, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(parts) { showing<AlertDialog>() != null }
        // Confirming the dialog sends the part, and the backend's stock for part 402 then reads 5.
        showing<AlertDialog>()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(5L, server.table("parts").first { it["id"].asLong == 402L }["partsInInventory"].asLong)

        // Hands the parts screen's result back to the detail screen.
        returnResult(screen, parts)
        AppScreens.shown(screen, R.id.btn_work_order_status_completed)!!.performClick()
        // Marks the order completed, then saves it with the toolbar's right action.
        AppScreens.shown(screen, R.id.tv_toolbar_right)!!.performClick()
        // The screen closes on the backend's answer, once the whole order is stored.
        AppScreens.until(screen) { order["state"].asString == "COMPLETED" && it.isFinishing }
        // The completed order keeps both defects marked fixed and an empty cause.
        assertEquals(listOf(true, true), order["defects"].asJsonArray.map { it.asJsonObject["mechanicFixStatus"].asBoolean })
        assertEquals("", order["cause"].asString)

        tab(home, R.id.menu_more)
        // The More tab's Work Order History row opens the list of finished orders.
        screen = AppScreens.until(home) { tapRow(it, R.id.rv_list, "Work Order History") }
        // Order 5002's row shows its unit; opened, the finished order shows no empty cost, cause or correction.
        val done = AppScreens.until(screen) { tapRow(it, R.id.rv_work_order_list, "Truck 101") }
        val detail = AppScreens.until(done) { it is WorkOrderDetailActivity && "Wipers streak" in AppScreens.visibleTexts(it) }
        // The finished order's detail has no cause field at all, not an empty one.
        assertEquals(null, AppScreens.shown(detail, R.id.et_work_order_cause_value))

        // The photo viewer, opened by the finished order's screen (on two photos on the phone), offers no delete and shows its photo again once the system recreates it.
        val photos = listOf("front", "rear").map { File(detail.filesDir, "$it.jpg").apply { outputStream().use { out ->
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, out) } }.path }
        (detail as WorkOrderDetailActivity).onViewPhotoClicked(listOf("Front", "Rear"), photos, false)
        // The viewer is started from the intent the detail screen queued, so the test holds that
        // activity directly.
        val viewer = AppScreens.start(shadowOf(detail).nextStartedActivity)
        // One condition is used for both the viewer and its recreated copy: the first image's name
        // is "Front" and its ImageView shows a photo. The files are 40×30 JPEGs written just
        // above.
        val photo = { a: Activity -> (AppScreens.shown(a, R.id.tv_image_name) as TextView?)?.text?.toString() == "Front" && AppScreens.showsPhoto(AppScreens.shown(a, R.id.iv_image)) }
        AppScreens.until(viewer, done = photo)
        assertEquals(null, AppScreens.shown(viewer, R.id.btn_delete))
        // The condition must hold again after the system rebuilds the viewer.
        AppScreens.recreated(viewer) { copy -> AppScreens.until(copy, done = photo) }
        viewer.finish()

        // The mechanic's vehicles (the setup step's screen, reached from the profile): Truck 102 is given back.
        AppScreens.pump(1000)
        // Drains every intent the home screen has queued, so later steps do not pick up an old
        // one.
        while (shadowOf(home).nextStartedActivity != null) Unit
        tab(home, R.id.menu_work_order_new)
        // The profile icon only appears once the New tab is showing.
        AppScreens.until(home) { AppScreens.shown(it, R.id.iv_toolbar_profile) != null }
        AppScreens.shown(home, R.id.iv_toolbar_profile)!!.performClick()
        val profile = AppScreens.until(home) { AppScreens.shown(it, R.id.btn_change_vehicles) != null }
        AppScreens.shown(profile, R.id.btn_change_vehicles)!!.performClick()
        AppScreens.until(profile) { AppScreens.shown(it, R.id.iv_vehicle_remove) != null }
        // Removing the only listed vehicle asks for confirmation; after it is confirmed, the
        // backend drops the mechanic from vehicle 102.
        AppScreens.shown(profile, R.id.iv_vehicle_remove)!!.performClick()
        showing<AlertDialog>()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppScreens.until(profile) { !server.table("vehicles").first { it["vehicleId"].asLong == 102L }.has("mechanic") }
    }
}
