/*
 * Exercises the trailer list opened from the driver profile. It searches for and assigns Trailer
 * 301, edits both trailers and removes Trailer 302, checking each change in the StubServer's
 * trailers table. Rows are found by their visible texts. Each step waits with AppScreens.until for
 * both the screen and the server to agree before asserting.
 */
package com.bellelin.eld.ui.trailer

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.more.MoreScreens.top
import com.bellelin.eld.ui.profile.DriverProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 59 and 60: from the profile the driver assigns, edits and removes trailers of vehicle 101. */
@RunWith(RobolectricTestRunner::class)
class TrailerJobsTest {

    @get:Rule val server = StubServer()

    /**
     * Only the RecyclerView's attached children are returned, so a row scrolled out of view is not
     * found; when the list is absent the result is an empty list.
     */
    private fun rows(screen: Activity, list: Int) = (top(screen, list) as RecyclerView?)
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } ?: emptyList()

    /**
     * The first row whose texts include the name, or null.
     */
    private fun row(screen: Activity, list: Int, name: String) = rows(screen, list).firstOrNull { name in AppScreens.textsUnder(it) }

    /**
     * first() throws if the server has no trailer of that name.
     */
    private fun trailer(name: String) = server.table("trailers").first { it["name"].asString == name }

    /**
     * The newest dialog, or null once it has been closed.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun driverAssignsAndRemovesTrailers() {
        val home = AppScreens.logIn("driver1", "Driver1pass")
        AppScreens.shown(home, R.id.iv_toolbar_profile)!!.performClick()
        val profile = AppScreens.until(home) { it is DriverProfileActivity && top(it, R.id.btn_change_trailers) != null }
        top(profile, R.id.btn_change_trailers)!!.performClick()
        // Trailer 302 is listed before anything is done, so it starts out assigned.
        AppScreens.until(profile) { row(it, R.id.rv_trailer_list, "Trailer 302") != null }

        // Job 59: search and assign Trailer 301.
        top(profile, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(profile) { top(it, R.id.et_search_trailer) != null }
        (top(profile, R.id.et_search_trailer) as EditText).setText("Trailer")
        AppScreens.until(profile) { row(it, R.id.rv_trailer_list, "Trailer 301") != null }
        row(profile, R.id.rv_trailer_list, "Trailer 301")!!.performClick()
        // The ?. calls let the step go on when no confirmation dialog is open.
        dialog()?.findViewById<View>(android.R.id.button1)?.performClick()
        // The wait needs three things in any order: the server row gains vehicleIdPub, the search
        // field closes and Trailer 301 appears in the list.
        AppScreens.until(profile) { trailer("Trailer 301").has("vehicleIdPub") && top(it, R.id.et_search_trailer) == null && row(it, R.id.rv_trailer_list, "Trailer 301") != null }
        assertEquals(101L, trailer("Trailer 301")["vehicleIdPub"].asLong)

        // Job 60: edit Trailer 302; it keeps its own year.
        row(profile, R.id.rv_trailer_list, "Trailer 302")!!.findViewById<View>(R.id.iv_trailer_edit).performClick()
        val edit = AppScreens.until(profile) { it is AddTrailerActivity }
        // The editor opens filled with the trailer's year, 2015, which the save must keep.
        assertEquals("2015", edit.findViewById<EditText>(R.id.et_year).text.toString())
        edit.findViewById<EditText>(R.id.et_make).setText("Great Dane")
        AppScreens.shown(edit, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(edit) { it.isFinishing }
        assertEquals("Great Dane", trailer("Trailer 302")["make"].asString)
        assertEquals(2015, trailer("Trailer 302")["year"].asInt)
        // Trailer 301, a dry van, saves with the type it has.
        row(profile, R.id.rv_trailer_list, "Trailer 301")!!.findViewById<View>(R.id.iv_trailer_edit).performClick()
        val dryVan = AppScreens.until(profile) { it is AddTrailerActivity }
        dryVan.findViewById<EditText>(R.id.et_make).setText("Wabash")
        AppScreens.shown(dryVan, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(dryVan) { it.isFinishing }
        assertEquals("Wabash", trailer("Trailer 301")["make"].asString)

        // Remove Trailer 302 after confirming.
        row(profile, R.id.rv_trailer_list, "Trailer 302")!!.findViewById<View>(R.id.iv_trailer_remove).performClick()
        dialog()!!.findViewById<View>(android.R.id.button1).performClick()
        AppScreens.until(profile) { row(it, R.id.rv_trailer_list, "Trailer 302") == null }
        // Passes when vehicleIdPub is absent, JSON null or any vehicle other than 101.
        assertTrue(trailer("Trailer 302")["vehicleIdPub"]?.takeIf { !it.isJsonNull }?.asLong != 101L)
    }
}
