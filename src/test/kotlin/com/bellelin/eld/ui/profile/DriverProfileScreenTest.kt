/*
 * Follows driver1 from the dashboard into the profile and through its sub-screens, which are
 * fragments on DriverProfileActivity. It checks the profile texts, and that back from the trailer
 * fragment returns to the profile. It tries a password change with a wrong and then the right
 * current password, reading the server's users table after each. Logout with unsigned days must
 * offer to sign them and bring home back on the Logs tab.
 */
package com.bellelin.eld.ui.profile

import android.widget.EditText
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.change_password.ChangePasswordFragment
import com.bellelin.eld.ui.dvir.returnResult
import com.bellelin.eld.ui.log_list.day
import com.bellelin.eld.ui.more.MoreTab
import com.bellelin.eld.ui.trailer.TrailerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 55, 57: driver1 opens the profile from the dashboard, comes back from the trailers, changes the password and logs out to sign the logs. */
@RunWith(RobolectricTestRunner::class)
class DriverProfileScreenTest {

    @get:Rule val server = StubServer()

    /**
     * Read live from the users table, so password changes on the server are seen at once.
     */
    private val driver1 get() = server.table("users").single { it["id"].asLong == 11L }

    @Test
    fun driverSeesTheProfileChangesThePasswordAndLogsOut() {
        // Started two days ago: the days since are unsigned, so logout offers "Sign Logs".
        driver1.addProperty("firstLoginDate", day(2) + " 08:00:00")
        val home = AppScreens.logIn("driver1", "Driver1pass")
        AppScreens.until(home) { AppScreens.shown(it, R.id.iv_toolbar_profile) != null }
        AppScreens.shown(home, R.id.iv_toolbar_profile)!!.performClick()
        // The profile counts as loaded only once the vehicle text appears, since its details fill
        // in after the screen opens.
        val profile = AppScreens.until(home) { it is DriverProfileActivity && "Truck 101" in AppScreens.visibleTexts(it) }
        val texts = AppScreens.visibleTexts(profile)
        assertTrue(texts.toString(), texts.containsAll(listOf("Dana Driver", "Truck 101", "Trailer 302")))

        // Back from the trailers shows the profile again.
        AppScreens.shown(profile, R.id.btn_change_trailers)!!.performClick()
        // Back is sent only after the trailer fragment is resumed, so it pops that fragment rather
        // than closing the profile.
        AppScreens.until(profile) { (it as DriverProfileActivity).supportFragmentManager.findFragmentByTag(TrailerFragment.TAG)?.isResumed == true }
        (profile as DriverProfileActivity).onBackPressedDispatcher.onBackPressed()
        AppScreens.until(profile) { AppScreens.shown(it, R.id.btn_change_trailers) != null && "Truck 101" in AppScreens.visibleTexts(it) }

        profile.findViewById<android.view.View>(R.id.btn_change_password).performClick()
        AppScreens.until(profile) { (it as DriverProfileActivity).supportFragmentManager.findFragmentByTag(ChangePasswordFragment.TAG)?.isResumed == true }
        // The form's view is taken once and reused for both attempts, since the fragment stays in
        // place between them.
        val form = (profile as DriverProfileActivity).supportFragmentManager.findFragmentByTag(ChangePasswordFragment.TAG)!!.requireView()
        form.findViewById<EditText>(R.id.et_current_password).setText("Wrong1pass")
        form.findViewById<EditText>(R.id.et_new_password).setText("Driver#2026")
        form.findViewById<EditText>(R.id.et_retype_password).setText("Driver#2026")
        form.findViewById<android.view.View>(R.id.btn_change_password).performClick()
        AppScreens.until(profile) { MoreTab.dialogText(it)?.contains(profile.getString(R.string.change_password_current_password_incorrect_error)) == true }
        MoreTab.answer(profile)
        // The refused attempt leaves the server password unchanged.
        assertEquals("Driver1pass", driver1["password"].asString)
        form.findViewById<EditText>(R.id.et_current_password).setText("Driver1pass")
        form.findViewById<android.view.View>(R.id.btn_change_password).performClick()
        AppScreens.until(profile) { MoreTab.dialogText(it)?.contains(profile.getString(R.string.change_password_success_message)) == true }
        // Only the accepted attempt writes the new password to the server.
        assertEquals("Driver#2026", driver1["password"].asString)
        MoreTab.answer(profile)

        // Logout with unsigned logs: "Sign Logs" closes the profile on the Logs tab.
        profile.findViewById<android.view.View>(R.id.btn_logout).performClick()
        // The prompt is recognised by its positive button label.
        val signLogs = profile.getString(R.string.daily_log_not_signed_alert_positive_label)
        AppScreens.until(profile) { MoreTab.dialogText(it)?.contains(signLogs) == true }
        MoreTab.answer(profile)
        // The profile's result is handed to home, which must then select the Logs tab.
        returnResult(home, profile)
        AppScreens.until(home) { it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.menu_logs }
    }
}
