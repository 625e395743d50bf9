/*
 * Logs in an account holding both roles and enters as mechanic through the mechanic vehicle list.
 * It then switches to driver from More and back to mechanic, checking the stored role after each
 * step. More is reopened after every switch because the items it offers depend on the current
 * role.
 */
package com.bellelin.eld.ui.role_selection

import android.app.Activity
import android.view.View
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.more.MoreScreens
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 5, 46, 47: a driver-and-mechanic picks a role after login, then switches roles from More. */
@RunWith(RobolectricTestRunner::class)
class RoleSwitchTest {

    @get:Rule val server = StubServer()

    @Before
    fun setUp() {
        // Grants mechanicLogin on the server before login so that the mechanic role is open.
        server.setSubscriptions(1, "mechanicLogin")
    }

    /** Without mechanic vehicles, the mechanic role first shows the mechanic's vehicle list; Continue goes home. */
    private fun throughVehicleList(from: Activity): Activity {
        // Both the first pick and the later switch pass through this vehicle list, so the helper
        // serves both.
        val list = AppScreens.until(from) { AppScreens.shown(it, R.id.btn_vehicle_continue) != null }
        AppScreens.shown(list, R.id.btn_vehicle_continue)!!.performClick()
        return AppScreens.until(list) { it is MechanicHomeActivity }
    }

    @Test
    fun pickMechanicThenSwitchToDriverAndBack() {
        var screen = AppScreens.logIn("drivermech1", "Drivermech1pass")
        assertTrue(screen is RoleSelectionActivity)
        screen.findViewById<View>(R.id.btn_role_mechanic).performClick()
        screen = throughVehicleList(screen)
        assertEquals("mechanic", PreferenceHelper.getSelectedRole())

        screen = MoreScreens.open(screen)
        MoreScreens.tap(screen, R.string.more_item_switch_to_driver)
        screen = AppScreens.until(screen) { it is HomeActivity }
        assertEquals("driver", PreferenceHelper.getSelectedRole())

        screen = MoreScreens.open(screen)
        // While the driver role is active, the switch-to-driver item must not be offered.
        assertTrue(screen.getString(R.string.more_item_switch_to_driver) !in MoreScreens.items(screen))
        MoreScreens.tap(screen, R.string.more_item_switch_to_mechanic)
        screen = throughVehicleList(screen)
        assertEquals("mechanic", PreferenceHelper.getSelectedRole())
    }
}
