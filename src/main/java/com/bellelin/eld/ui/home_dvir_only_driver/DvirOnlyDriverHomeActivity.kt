/*
 * Hosts an inspection-only driver home screen with a bottom navigation bar. Each of its three
 * items replaces the fragment in content_frame from the root. Back presses are routed by the tag
 * of the fragment now in content_frame. The edit screen handles its own back press, while the
 * review or listing fragment decides whether to leave, switch to the listing tab or pop one
 * fragment. The network callback is registered in onCreate and unregistered in onDestroy.
 */
package com.bellelin.eld.ui.home_dvir_only_driver

import android.os.Bundle
import android.view.MenuItem

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.dvir.InspectionBackPress
import com.bellelin.eld.ui.dvir.dvir_edit.InspectionsDVIREditFragment
import com.bellelin.eld.ui.home_dvir_only_driver.driver_inspection.DriverInspectionFragment
import com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review.DvirReviewListingFragment
import com.bellelin.eld.ui.home_dvir_only_driver.dvir_listing.DvirListingFragment
import com.bellelin.eld.ui.more.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class DvirOnlyDriverHomeActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Lets the first programmatic selection load a fragment even though that item already counts
     * as selected. After that, tapping the selected item does nothing.
     */
    private var isInitialFragLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)
        registerNetworkCallback()
        setUpBottomNavigationMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkCallback()
    }

    override fun onBackPressed() {

        // When content_frame is empty, the elvis fallback still asks the listing fragment.
        supportFragmentManager.findFragmentById(com.fleettrack.eld.R.id.content_frame)?.let {
            if (it.tag == InspectionsDVIREditFragment.TAG) {
                (it as? InspectionBackPress)?.onBackPressed()
            } else if (it.tag == DvirReviewListingFragment.TAG) {
                findFragmentByTag(DvirReviewListingFragment.TAG) { backPressedActions(it) }
            } else {
                findFragmentByTag(DvirListingFragment.TAG) { backPressedActions(it) }
            }
        } ?: findFragmentByTag(DvirListingFragment.TAG) { backPressedActions(it) }
    }

    /**
     * Receives the answer from findFragmentByTag. True hands the press to the default activity
     * handling, and false keeps the driver here. For example, with one or no fragments on the back
     * stack the listing tab is selected, and with two or more the top fragment is popped.
     */
    private fun backPressedActions(it: Boolean) {

        if (it) super.onBackPressed()
        else {
            if (backStackFragmentCount <= 1) {
                selectBottomNavItem(R.id.menu_dvir_listing)
            } else {
                popImmediateFragment()
            }
        }
    }

    fun selectBottomNavItem(menuItemId: Int) {
        // Ids outside this bottom menu are ignored rather than set on the view.
        if (menuItemId !in listOf(R.id.menu_dvir_listing, R.id.menu_dvir, R.id.menu_more)) return
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = menuItemId
    }

    private fun setUpBottomNavigationMenu() {
        val navigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Clearing first keeps a second inflation from adding duplicate items.
        navigationView.menu.clear()
        navigationView.inflateMenu(R.menu.menu_dvir_only_driver_bottom_navigation)
        navigationView.itemBackgroundResource = R.drawable.bottom_navigation_background_selector
        navigationView.setOnNavigationItemSelectedListener(this)

        // click on first bottom nav item.
        navigationView.selectedItemId = navigationView.menu.getItem(0).itemId
    }

    fun setBottomNavigationMenuVisibility(visibility: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = visibility
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == item.itemId && !isInitialFragLoad) return false
        isInitialFragLoad = false
        when (item.itemId) {
            R.id.menu_dvir -> {
                startFragmentFromRoot(
                    DriverInspectionFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    "DriverInspectionFragment"
                )
                return true
            }
            R.id.menu_dvir_listing -> {
                startFragmentFromRoot(
                    DvirListingFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    DvirListingFragment.TAG
                )
                return true
            }
            R.id.menu_more -> {
                startFragmentFromRoot(
                    MoreFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    MoreFragment.TAG
                )
                return true
            }
        }
        // Unknown ids return false, so the item is not shown as selected.
        return false
    }
}
