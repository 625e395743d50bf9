package com.bellelin.eld.ui.trailer

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackend
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.ui.more.MoreScreens.top
import com.bellelin.eld.ui.profile.DriverProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 59, 60: from the profile the driver assigns, adds, edits and removes trailers of vehicle 101. */
@RunWith(RobolectricTestRunner::class)
class TrailerJobsTest {

    private lateinit var server: StubBackend

    @Before
    fun setUp() {
        server = StubBackend.start(0)
        System.setProperty("eld.server", server.baseUrl())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("eld.server")
    }

    private fun rows(screen: Activity, list: Int) = (top(screen, list) as RecyclerView?)
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } ?: emptyList()

    private fun row(screen: Activity, list: Int, name: String) = rows(screen, list).firstOrNull { name in AppScreens.textsUnder(it) }

    private fun trailer(name: String) = server.table("trailers").first { it["name"].asString == name }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The trailer form opened for a result on [profile]; the user fills it, saves, and the result comes back. */
    private fun fillTrailerForm(profile: Activity, fill: (Activity) -> Unit) {
        val asked = shadowOf(profile).nextStartedActivityForResult
        val form = AppScreens.start(asked.intent)
        fill(form)
        form.findViewById<View>(R.id.tv_toolbar_right).performClick()
        AppScreens.until(form) { it.isFinishing }
        shadowOf(profile).receiveResult(asked.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
    }

    @Test
    fun driverAssignsAddsEditsAndRemovesTrailers() {
        val home = AppScreens.logIn("driver1", "Driver1pass")
        AppScreens.shown(home, R.id.iv_toolbar_profile)!!.performClick()
        val profile = AppScreens.until(home) { it is DriverProfileActivity && top(it, R.id.btn_change_trailers) != null }
        top(profile, R.id.btn_change_trailers)!!.performClick()
        AppScreens.until(profile) { row(it, R.id.rv_trailer_list, "Trailer 302") != null }

        // Job 59: search and assign Trailer 301.
        top(profile, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(profile) { top(it, R.id.et_search_trailer) != null }
        (top(profile, R.id.et_search_trailer) as EditText).setText("Trailer")
        AppScreens.until(profile) { row(it, R.id.rv_trailer_list, "Trailer 301") != null }
        row(profile, R.id.rv_trailer_list, "Trailer 301")!!.performClick()
        dialog()?.findViewById<View>(android.R.id.button1)?.performClick()
        AppScreens.until(profile) { top(it, R.id.iv_trailer_edit) != null && row(it, R.id.rv_trailer_list, "Trailer 301") != null }
        assertEquals(101L, trailer("Trailer 301")["vehicleIdPub"].asLong)

        // Job 60: add a new trailer from the search screen.
        top(profile, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(profile) { top(it, R.id.btn_add_new_trailer) != null }
        top(profile, R.id.btn_add_new_trailer)!!.performClick()
        fillTrailerForm(profile) { form ->
            form.findViewById<View>(R.id.tv_trailer_type_field).performClick()
            val types = dialog()!!
            val list = types.findViewById<RecyclerView>(R.id.rv_list)
            AppScreens.pump(2000) { list.childCount > 0 }
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { form.getString(R.string.trailer_type_flatbed) in AppScreens.textsUnder(it) }
                .findViewById<View>(R.id.layout_item).performClick()
            types.findViewById<View>(R.id.btn_save).performClick()
            form.findViewById<EditText>(R.id.et_unit_id).setText("Trailer 777")
            form.findViewById<EditText>(R.id.et_vin).setText("1FLAT00000000777")
            form.findViewById<EditText>(R.id.et_model).setText("Lowboy")
        }
        AppScreens.until(profile) { row(it, R.id.rv_trailer_list, "Trailer 777") != null }
        assertEquals("Lowboy", trailer("Trailer 777")["model"].asString)

        // Edit it: a new model reaches the backend and the list.
        row(profile, R.id.rv_trailer_list, "Trailer 777")!!.findViewById<View>(R.id.iv_trailer_edit).performClick()
        val edit = AppScreens.start(shadowOf(profile).nextStartedActivity)
        assertEquals("Trailer 777", edit.findViewById<EditText>(R.id.et_unit_id).text.toString())
        edit.findViewById<EditText>(R.id.et_model).setText("Stepdeck")
        edit.findViewById<View>(R.id.tv_toolbar_right).performClick()
        AppScreens.until(edit) { it.isFinishing }
        assertEquals("Stepdeck", trailer("Trailer 777")["model"].asString)

        // Remove Trailer 302 after confirming.
        row(profile, R.id.rv_trailer_list, "Trailer 302")!!.findViewById<View>(R.id.iv_trailer_remove).performClick()
        dialog()!!.findViewById<View>(android.R.id.button1).performClick()
        AppScreens.until(profile) { row(it, R.id.rv_trailer_list, "Trailer 302") == null }
        assertTrue(trailer("Trailer 302")["vehicleIdPub"]?.takeIf { !it.isJsonNull }?.asLong != 101L)
    }
}
