/*
 * Checks that a driver-mechanic account without the mechanicLogin subscription gets the upgrade
 * dialog instead of the mechanic role. This is checked first on the role selection screen after
 * login, then again from More after entering as driver.
 */
package com.bellelin.eld.ui.role_selection

import android.view.View
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.more.MoreScreens
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Without the mechanicLogin subscription the mechanic role stays closed, at login and in More. */
@RunWith(RobolectricTestRunner::class)
class MechanicRoleUnpaidTest {

    @get:Rule val server = StubServer()

    /**
     * True only while the newest dialog is showing and its texts include the upgrade title; when
     * there is no dialog the result is false.
     */
    private fun upgradeAsked(): Boolean = ShadowDialog.getLatestDialog()?.let { d ->
        d.isShowing && AppScreens.textsUnder(d.window!!.decorView).contains(d.context.getString(R.string.base_upgrade_required_title))
    } ?: false

    @Test
    fun mechanicRoleAsksForAnUpgrade() {
        var screen = AppScreens.logIn("drivermech1", "Drivermech1pass")
        screen.findViewById<View>(R.id.btn_role_mechanic).performClick()
        AppScreens.until(screen) { upgradeAsked() }
        // Once this dialog is dismissed, the later upgradeAsked check can only pass on a newly
        // shown dialog.
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(screen is RoleSelectionActivity && !screen.isFinishing)

        screen.findViewById<View>(R.id.btn_role_driver).performClick()
        screen = MoreScreens.open(AppScreens.until(screen) { it is HomeActivity })
        MoreScreens.tap(screen, R.string.more_item_switch_to_mechanic)
        AppScreens.until(screen) { upgradeAsked() }
        // The refused switch leaves the stored role at driver.
        assertEquals("driver", PreferenceHelper.getSelectedRole())
    }
}
