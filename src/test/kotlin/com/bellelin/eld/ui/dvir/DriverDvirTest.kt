/*
 * Sends a driver vehicle inspection from the More tab and checks the record the stub backend
 * received; the helpers below it are shared by other inspection walks. tapRow taps a list row by
 * its text, returnResult hands a finished activity's result to its caller, and showing finds the
 * newest showing dialog of a type. Inspection.fillAndSend does the walk: it answers any prompt and
 * status dialog first, fills the odometer and service center when asked, pages on until the
 * assessment page, then ticks satisfactory and submits.
 */
package com.bellelin.eld.ui.dvir

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.dashboard.DriverStatusSwitchDialog
import com.bellelin.eld.ui.dvir.servicecenter.ServiceCenterSearchableActivity
import com.bellelin.eld.ui.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A driver opens DVIR from More, starts an inspection, goes through its pages and sends it. */
@RunWith(RobolectricTestRunner::class)
class DriverDvirTest {
    @get:Rule val server = StubServer()

    @Test
    fun driverSendsAnInspectionFromMore() {
        // Both subscriptions are set before login, so the DVIR item and the daily logs it uses are
        // available.
        server.setSubscriptions(1, "dvir", "dailyLogs")
        var screen = AppScreens.synced(AppScreens.until(AppScreens.logIn("driver1", "Driver1pass")) { it is HomeActivity })
        // Setting selectedItemId switches tabs just as a tap on the More item would.
        screen.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_more
        // tapRow returns false until the list shows a DVIR row, so the wait keeps retrying until
        // the tap lands.
        screen = AppScreens.until(screen) { tapRow(it, R.id.rv_list, "DVIR") }
        screen = AppScreens.until(screen) { AppScreens.shown(it, R.id.bt_new_inspection) != null }
        AppScreens.shown(screen, R.id.bt_new_inspection)!!.performClick()
        screen = Inspection.fillAndSend(screen)
        AppScreens.until(screen) { server.table("inspections").isNotEmpty() }
        val sent = server.table("inspections")[0]
        // The inspection must be filed for vehicle 101.
        assertEquals(101L, sent["_dto"].asJsonObject["idVehicle"].asLong)
        // A page lists the items of its title, and each once: the backend's advanced items are ones the pages lack.
        val items = sent["_dto"].asJsonObject["conditions"].asJsonArray.map { it.asJsonObject }
            .map { it["categoryType"].asString to if (it["isAdv"].asBoolean) it["sectionName"].asString else getSectionNameFromSection(it["sectionName"].asString) }
        // The list equals its own distinct() only when no category and section pair repeats.
        assertEquals(items.distinct(), items)
        screen = AppScreens.until(screen) { (AppScreens.shown(it, R.id.rv_inspection_list) as RecyclerView?)?.childCount ?: 0 > 0 }
    }
}

/** Taps the row of list [listId] that shows [text] (the first row without one); false while there is none. */
fun tapRow(screen: Activity, listId: Int, text: String? = null): Boolean {
    // A missing list gives false at once, as does a list with no matching row, so callers can use
    // it as a wait condition.
    val list = AppScreens.shown(screen, listId) as RecyclerView? ?: return false
    // Only laid-out children of the RecyclerView are searched, so a row scrolled out of view is
    // not found.
    val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text == null || text in AppScreens.textsUnder(it) } ?: return false
    row.performClick()
    return true
}

/** What the system does when [done] finishes: hands its result to [caller], which started it. */
fun returnResult(caller: Activity, done: Activity) {
    // The result code and data are only read once the activity is finishing, when they are set.
    AppScreens.until(done) { it.isFinishing }
    // Robolectric does not deliver results between activities by itself, so the caller receives
    // them here.
    shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
}

/** The dialog of type [T] showing last, if any (the loader is a dialog too). */
inline fun <reified T : Dialog> showing(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

/** The steps of the inspection screens, shared by the driver walks. */
object Inspection {
    /** Confirms the status change the app asks for, then pages the inspection through and sends it. */
    fun fillAndSend(from: Activity): Activity {
        // The first wait accepts any of three states, since the app may prompt, ask for a status
        // change or open the inspection directly.
        var screen = AppScreens.until(from) {
            showing<AlertDialog>() != null || showing<DriverStatusSwitchDialog>() != null || AppScreens.shown(it, R.id.bt_inspection_proceed) != null
        }
        // A pending prompt is confirmed; when none is showing, this does nothing.
        showing<AlertDialog>()?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        // The status dialog may come only after the prompt above is answered.
        screen = AppScreens.until(screen) {
            // While the status dialog shows, each poll gives it a location if it has none and
            // confirms it, until the inspection's proceed button appears.
            showing<DriverStatusSwitchDialog>()?.let { d ->
                d.findViewById<EditText>(R.id.et_location)?.let { if (it.text.isNullOrBlank()) it.setText("Dallas, TX") }
                d.findViewById<View>(R.id.btn_confirm).performClick()
            }
            AppScreens.shown(it, R.id.bt_inspection_proceed) != null
        }
        // A person goes on once the page's checklist shows: the pages come with the trailer list.
        val heading = { a: Activity -> (AppScreens.shown(a, R.id.tv_recycler_heading) as TextView?)?.text?.toString() }
        // A missing list counts as zero rows, so the waits below keep polling.
        val rows = { a: Activity -> (AppScreens.shown(a, R.id.rv_inspection_item_list) as RecyclerView?)?.childCount ?: 0 }
        AppScreens.until(screen) { rows(it) > 0 }
        println("INSPECTION " + AppScreens.visibleTexts(screen))
        (AppScreens.shown(screen, R.id.et_odometer) as EditText?)?.let { if (it.text.isNullOrBlank()) it.setText("182010") }
        // The service center picker is run only when the page offers that button.
        AppScreens.shown(screen, R.id.btn_change_service_center)?.let {
            it.performClick()
            val picker = AppScreens.until(screen) { a -> a is ServiceCenterSearchableActivity }
            (AppScreens.shown(picker, R.id.et_search) as EditText).setText("Metro")
            // The tap is retried until a search result row is there to take it.
            AppScreens.until(picker) { a -> tapRow(a, R.id.rv_search_list) }
            returnResult(screen, picker)
        }
        // Each round taps proceed and waits for a different heading with rows, so a page counts as
        // passed only once the next one has shown its checklist.
        while (AppScreens.shown(screen, R.id.cl_inspection_assess_vehicle) == null) {
            val page = heading(screen)
            AppScreens.shown(screen, R.id.bt_inspection_proceed)!!.performClick()
            AppScreens.until(screen) { heading(it) != page && rows(it) > 0 }
            println("PAGE " + AppScreens.visibleTexts(screen))
        }
        // The last page's button is labelled with the final step.
        assertEquals(screen.getString(R.string.inspection_last_page_sign_and_save), (AppScreens.shown(screen, R.id.bt_inspection_proceed) as TextView).text.toString())
        AppScreens.shown(screen, R.id.cb_satisfactory)!!.performClick()
        AppScreens.shown(screen, R.id.bt_inspection_proceed)!!.performClick()
        // After the submit, the looper is pumped before any closing prompt is confirmed.
        AppScreens.pump(500)
        showing<AlertDialog>()?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        return screen
    }
}
