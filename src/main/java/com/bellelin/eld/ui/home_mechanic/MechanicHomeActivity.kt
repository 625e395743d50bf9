/*
 * Hosts the mechanic's home screen, where a bottom navigation bar swaps root fragments into the
 * shared content frame. onCreate sets the layout, registers the network callback that onDestroy
 * unregisters, builds the menu and installs the back handler. Building the menu selects its first
 * item, which runs onNavigationItemSelected and loads the first fragment. The isInitialFragLoad
 * flag lets that first selection through even though the item already counts as selected, and
 * blocks later reselections of the current tab.
 */
package com.bellelin.eld.ui.home_mechanic

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.home_dvir_only_driver.driver_inspection.DriverInspectionFragment
import com.bellelin.eld.ui.home_mechanic.new_work_order.NewWorkOrderListingFragment
import com.bellelin.eld.ui.home_mechanic.scheduled_work_order.ScheduledWorkOrderListingFragment
import com.bellelin.eld.ui.more.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class MechanicHomeActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Starts true and is cleared by the first call to onNavigationItemSelected, whichever branch
     * that call takes.
     */
    private var isInitialFragLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        registerNetworkCallback()
        setUpBottomNavigationMenu()
        setupBackNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkCallback()
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The lambda receives a Boolean from the lookup by the new-work-order tag. When it
                // is false, a back stack of 0 or 1 fragments switches to the New tab and a stack
                // of 2 or more pops the top fragment. When it is true, the press is consumed with
                // no action.
                override fun handleOnBackPressed() {
                    findFragmentByTag(NewWorkOrderListingFragment.TAG) { fragment ->
                        if(!fragment)
                        when (backStackFragmentCount) {
                            in (0..1) -> {
                                selectBottomNavItem(R.id.menu_work_order_new)
                            }
                            in (2..Int.MAX_VALUE) -> {
                                popImmediateFragment()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Ignores any id outside the three listed, so menu_dvir cannot be selected this way; setting
     * selectedItemId runs onNavigationItemSelected, which loads the matching fragment.
     */
    fun selectBottomNavItem(itemId: Int) {
        if (itemId !in listOf(
                R.id.menu_work_order_new,
                R.id.menu_work_order_scheduled,
                R.id.menu_more
            )
        ) return

        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigation.selectedItemId = itemId
    }

    private fun setUpBottomNavigationMenu() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).apply {
            this.menu.clear()
            inflateMenu(R.menu.menu_mechanic_bottom_navigation)
            this.itemBackgroundResource = R.drawable.bottom_navigation_background_selector
            // The listener must be attached before selectedItemId is set on the next line, or the
            // first fragment would never load.
            setOnNavigationItemSelectedListener(this@MechanicHomeActivity)
            selectedItemId = menu.getItem(0).itemId
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Example: on start, item 0 is already selected, so the true branch finds the flag still
        // set, clears it and loads the fragment. Tapping that tab again later returns false with
        // no reload, while tapping another tab takes the false branch.
        when (bottomNavigation.selectedItemId == item.itemId) {
            false -> isInitialFragLoad = false
            true -> if (!isInitialFragLoad) return false else isInitialFragLoad = false
        }

        return when (item.itemId) {
            R.id.menu_work_order_new -> {
                startFragmentFromRoot(
                    NewWorkOrderListingFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    NewWorkOrderListingFragment.TAG
                )
                true
            }
            R.id.menu_work_order_scheduled -> {
                startFragmentFromRoot(
                    ScheduledWorkOrderListingFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    ScheduledWorkOrderListingFragment.TAG
                )
                true
            }
            R.id.menu_dvir -> {
                startFragmentFromRoot(
                    DriverInspectionFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    "DriverInspectionFragment"
                )
                true
            }
            R.id.menu_more -> {
                startFragmentFromRoot(
                    MoreFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    MoreFragment.TAG
                )
                true
            }
            else -> false
        }
    }
}
