/*
 * Hosts the fleet manager home, where a bottom navigation bar swaps the driver list and logs list
 * fragments in content_frame. onCreate registers the network callback and builds the menu, and
 * onDestroy unregisters the callback. Selecting a tab starts its fragment from the root. Back
 * presses fall through to default handling when the driver list fragment is found, and otherwise
 * pop inner screens or return to the driver list tab. isInitialFragLoad lets the first selection
 * load a fragment even though its item is already selected.
 */
package com.bellelin.eld.ui.fleetmanager

import android.os.Bundle
import android.view.MenuItem
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.fleetmanager.fleetmanger_driver_list.DriverListFragment
import com.bellelin.eld.ui.fleetmanager.fleetmanger_driver_list.LogsListFragment
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.google.android.material.bottomnavigation.BottomNavigationView

class FleetManagerHomeActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Stays true until the first selection is handled, which is how the first tab gets loaded
     * during setup.
     */
    private var isInitialFragLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fleet_manager_dashboard)
        // Paired with unregisterNetworkCallback in onDestroy.
        registerNetworkCallback()
        setUpBottomNavigationMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkCallback()
    }

    override fun onBackPressed() {
        // If the driver list fragment exists, use the default back handling,
        // otherwise pop the front fragment or return to the driver list
        findFragmentByTag(DriverListFragment.getTAG()) { isExist ->
            if (isExist) {
                super.onBackPressed()
            } else {
                // At one entry or fewer only a root screen is left, e.g. the logs list: files are
                // deleted and the driver list tab is selected, which replaces the content through
                // onNavigationItemSelected.
                if (backStackFragmentCount <= 1) {
                    // Clear files when user is back on home screen
                    FilesHelper.deleteFiles(this)
                    selectBottomNavItem(R.id.driver_list)
                } else {
                    // Deeper screens are popped one at a time.
                    popImmediateFragment()
                }
            }
        }
    }

    /**
     * Selects the given bottom navigation item if it is one of the root items
     */
    fun selectBottomNavItem(itemId: Int) {
        // Any other id is ignored, so only the two root tabs can be selected this way.
        if (itemId !in listOf(
                R.id.driver_list,
                R.id.logs_list
            )
        ) return
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = itemId
    }

    /**
     * Setup Bottom Navigation Menu and attach listener to it
     */
    private fun setUpBottomNavigationMenu() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigationView.let { navigationView ->
            navigationView.menu.clear()
            navigationView.inflateMenu(R.menu.menu_fleet_manager_bottom_navigation)
            navigationView.setItemBackgroundResource(R.drawable.bottom_navigation_background_selector)
            // The listener is attached before the first item is selected, so that selection runs
            // onNavigationItemSelected and loads the first fragment.
            navigationView.setOnNavigationItemSelectedListener(this)
            val menuItem = navigationView.menu.getItem(0)
            navigationView.selectedItemId = menuItem.itemId
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // After the initial load, tapping the already selected tab does nothing and reports false.
        if (findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == item.itemId && !isInitialFragLoad)
            return false
        isInitialFragLoad = false
        when (item.itemId) {
            R.id.driver_list -> {
                // The tag given here is what onBackPressed later looks up.
                startFragmentFromRoot(
                    DriverListFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    DriverListFragment.getTAG()
                )
            }
            R.id.logs_list -> {
                startFragmentFromRoot(
                    LogsListFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    LogsListFragment.TAG
                )
            }
            else -> return false
        }
        return true
    }
}
