/*
 * Hosts the home screen: a bottom navigation bar swaps the dashboard, logs and more fragments into
 * one content frame, and an overlay banner slides in or out as the vehicle moves. onCreate wires
 * things in a fixed order: it reads the BLOCKUI extra, creates the location helper and handler,
 * sets up navigation (which loads the first tab), attaches LiveData observers, and then starts a
 * log sync. A successful sync refreshes the dashboard and tries an ELD auto connection. Network,
 * Bluetooth and time-change registrations last from onCreate to onDestroy, and the GPS listener
 * lasts from onStart to onStop.
 */
package com.bellelin.eld.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.NotificationUtils
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.dashboard.DashboardFragment
import com.bellelin.eld.ui.dashboard.DashboardUtils
import com.bellelin.eld.ui.more.MoreFragment
import com.bellelin.eld.ui.roadside_inspection.RoadSideInspectionActivity
import com.bellelin.eld.ui.splash.SplashActivity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.eldmanager.location.LocationHelper
import com.bellelin.eldcore.firebase.PushNotificationUtils
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.inject

class HomeActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private val viewModel: HomeViewModel by inject()
    private var locationHelper: LocationHelper? = null
    private lateinit var mHandler: Handler
    /**
     * Lets the first onNavigationItemSelected call through even though the item it selects is
     * already the selected one; it is cleared on that first call.
     */
    private var isInitialFragLoad: Boolean = true
    private var timeChangeBroadcastReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // When true, dispatchTouchEvent swallows every touch and keeps the vehicle-in-motion
        // banner showing.
        blockUi = intent.getBooleanExtra("BLOCKUI", false)
        checkAndShowVehicleInMotion()
        locationHelper = LocationHelper(this)
        mHandler = Handler()
        // Every false value from the GPS state opens the location settings dialog again, not just
        // the first one.
        isGpsEnabled().observe(this) {
            if (!it) openLocationSettingsDialog()
        }
        // Setting selectedItemId inside this call runs onNavigationItemSelected, so the dashboard
        // fragment is loaded before the observers below are attached.
        setUpBottomNavigationMenu()
        setObservers()
        // The result arrives through observeSyncLogs, so setObservers must run before this call or
        // the first emissions would have no observer.
        viewModel.syncLogs()
        viewModel.getAdditionalRules(this)
        viewModel.retrieveDailyDocuments(this, this)
        registerNetworkCallback()
        registerBluetoothReceiver()
        checkIfRoadSideInspection()
        registerTimeChangeReceiver()
        setupBackNavigation()
        checkRequiredPermissionsAndBatteryOptimizationDisabled()
    }


    private fun checkIfRoadSideInspection() {
        // Only an explicit true opens the inspection screen; false or null leaves the home screen
        // as it is.
        if (PreferenceHelper.getShowDotInspectionScreen() == true) {
            val intent = Intent(this, RoadSideInspectionActivity::class.java)
            startActivity(intent, null)
        }
    }

    override fun onStart() {
        super.onStart()
        registerGpsBroadcastListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopEldManager()
        unregisterNetworkCallback()
        unregisterBluetoothReceiver()
        unregisterTimeChangeReceiver()
        LogUtil.d("Activity", "onDestroy: ${HomeActivity::class.java.simpleName}")
    }

    private fun setObservers() {
        // An error shows a dialog whose positive action calls syncLogs again, which re-enters this
        // observer with LOADING and then a new result.
        viewModel.observeSyncLogs.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoader()
                    updateDashboardStatus()
                    tryEldAutoConnection()
                }
                Status.ERROR -> {
                    hideLoader()
                    showAlertAndLogout(
                        getString(R.string.error),
                        message = it.message ?: "",
                        isCancelable = true,
                        positiveAction = {
                            viewModel.syncLogs()
                        }
                    )
                }
                Status.LOADING -> {
                    showLoader()
                }
                else -> {
                    hideLoader()
                }
            }
        }
        setEldEngineStartObserver()
        setVehicleSpeedObserver()
        setHourlyChangeObserver()

        PushNotificationUtils.coDriverRequestAccepted.observe(this) { isAccepted ->
            if (isAccepted) {
                viewModel.updateCoDriversInCurrentLog()
            }
        }

        // The show and hide builders return null when the banner is already in the requested
        // state, so repeated equal values do not restart the animation.
        ELDManager.observeVehicleInMotion().observe(this) { isVehicleMoving ->
            if (isVehicleMoving) {
                getShowAction()?.run()
            } else {
                getHideAction()?.run()
            }
        }
    }

    private fun setUdSyncObserver() {
        if (viewModel.showUdEventUserAcceptRejectAlert())
            ELDManager.observeEldUdSyncStatus().observe(this) {
                when (it) {
                    SyncStatus.Completed -> {
                    }
                    SyncStatus.Failed -> {
                    }
                    else -> {}
                }
            }
    }

    /**
     * Refreshes the dashboard fragment's driver status and updates the ELD clock.
     */
    private fun updateDashboardStatus() {
        // The callback only reports whether the tag exists, so the fragment is looked up again to
        // reach its methods.
        findFragmentByTag("DashboardFragment") { isExists ->
            if (isExists) {
                supportFragmentManager.findFragmentByTag("DashboardFragment")?.apply {
                    if (this is DashboardFragment) {
                        setInitialDriverStatus()
                        checkForPendingLogs()
                        retrievePendingCoDriverRequestCount()
                    }
                }
            }
        }
        // The clock is updated even when the dashboard fragment is not present.
        ELDManager.updateClock()
    }

    private fun setUpBottomNavigationMenu() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).apply {
            // Clearing first keeps the items from being added twice if this menu is set up again.
            menu.clear()
            inflateMenu(R.menu.menu_bottom_navigation)
            itemBackgroundResource = R.drawable.bottom_navigation_background_selector
            setOnNavigationItemSelectedListener(this@HomeActivity)
            selectedItemId = menu.getItem(0).itemId
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Reselecting the current tab returns false, so the fragment is not rebuilt; the initial
        // flag lets the very first selection of item 0 pass this check.
        if (bottomNav.selectedItemId == item.itemId && !isInitialFragLoad) return false

        isInitialFragLoad = false
        return when (item.itemId) {
            R.id.menu_dashboard -> {
                startFragmentFromRoot(
                    DashboardUtils.getDashboardFragment(viewModel.getCycleRule()),
                    com.fleettrack.eld.R.id.content_frame,
                    "DashboardFragment"
                )
                true
            }
            R.id.menu_logs -> {
                startFragmentFromRoot(
                    DashboardUtils.getLogListFragment(viewModel.getCycleRule()),
                    com.fleettrack.eld.R.id.content_frame,
                    "LogListFragment"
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

    private fun setupBackNavigation() {
        // On the dashboard the callback does nothing, so back presses there are consumed.
        // Elsewhere, a back stack of at most one entry switches to the dashboard tab, and a deeper
        // stack pops one fragment.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findFragmentByTag("DashboardFragment") { isExists ->
                    if (!isExists) {
                        if (backStackFragmentCount <= 1) {
                            selectBottomNavItem(R.id.menu_dashboard)
                        } else {
                            popImmediateFragment()
                        }
                    }
                }
            }
        })
    }

    fun selectBottomNavItem(item: Int) {
        // Ids other than the three tabs are ignored, so callers cannot select an unknown item.
        if (!listOf(R.id.menu_dashboard, R.id.menu_logs, R.id.menu_more).contains(item)) return
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    }

    fun openLogs() {
        selectBottomNavItem(R.id.menu_logs)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super keeps any view from receiving the touch; while
        // blocked, each touch also brings the banner back if it is hidden.
        return if (blockUi) {
            getShowAction()?.run()
            true
        } else {
            getHideAction()?.run()
            super.dispatchTouchEvent(ev)
        }
    }

    private fun getHideAction(): Runnable? {
        // Visibility is checked when the Runnable is built, not when it runs, so a delayed hide
        // still runs even if the banner changed state in the meantime.
        return if (findViewById<View>(R.id.layout_vehicle_in_motion).isVisible) {
            Runnable {
                val fadeOut =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.dialog_slide_up)
                fadeOut.setAnimationListener(onAnimationFinished {
                    findViewById<View>(R.id.layout_vehicle_in_motion).gone()
                })
                findViewById<View>(R.id.layout_vehicle_in_motion).startAnimation(fadeOut)
            }
        } else null
    }

    private fun getShowAction(): Runnable? {
        // The view is made visible before its slide-down animation starts, otherwise the animation
        // would not be seen.
        return if (!findViewById<View>(R.id.layout_vehicle_in_motion).isVisible) {
            Runnable {
                findViewById<View>(R.id.layout_vehicle_in_motion).visible()
                val fadeOut =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.dialog_slide_down)
                // Unless the banner must stay visible, the end of the slide-down schedules a hide
                // 5000 ms later on mHandler. At that point the banner is visible, so getHideAction
                // returns a Runnable.
                if (!viewModel.isVehicleInMotionAlwaysVisible())
                    fadeOut.setAnimationListener(onAnimationFinished {
                        // hide the vehicle-in-motion banner again after a delay
                        getHideAction()?.let {
                            mHandler.postDelayed(it, 5000L)
                        }
                    })
                findViewById<View>(R.id.layout_vehicle_in_motion).startAnimation(fadeOut)
            }
        } else null
    }

    /**
     * Wraps a Runnable as an animation listener that acts only when the animation ends.
     */
    private fun onAnimationFinished(onFinished: Runnable): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                onFinished.run()
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        }
    }

    private fun registerTimeChangeReceiver() {
        // Offset between wall clock and elapsed realtime, used to detect manual clock changes
        var clockAdjustMillis =
            System.currentTimeMillis() - SystemClock.elapsedRealtime()
        timeChangeBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val elapsedRealTimeDiff =
                    System.currentTimeMillis() - SystemClock.elapsedRealtime()
                // Long division truncates, so changes under a minute log 0. A time zone change
                // does not alter currentTimeMillis, so it also logs 0 but still updates the clock.
                LogUtil.i(
                    HomeActivity::class.java.simpleName,
                    "Clock was adjusted by: ${(elapsedRealTimeDiff - clockAdjustMillis) / 60000} mins"
                )
                // The captured offset is replaced so the next broadcast reports only the change
                // since this one.
                clockAdjustMillis = elapsedRealTimeDiff
                ELDManager.updateClock()
            }
        }
        // Both manual time changes and time zone changes refresh the ELD clock.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        timeChangeBroadcastReceiver?.let {
            registerReceiver(it, filter)
        }
    }

    private fun unregisterTimeChangeReceiver() {
        // The receiver is registered in onCreate and removed here in onDestroy, so it stays active
        // while the activity is stopped.
        timeChangeBroadcastReceiver?.let {
            unregisterReceiver(it)
        }
    }

    fun checkAndShowVehicleInMotion() {
        // Runs in onCreate right after blockUi is read, so a blocked screen opens with the banner
        // already showing.
        if (blockUi) {
            getShowAction()?.run()
        }
    }

    fun startLocationTracking() {
        // The foreground notification is built from the application instance and handed to
        // ELDManager.startTracking together with this activity.
        val notification = NotificationUtils(ClutchApp.instance).createNotificationBuilder(
            ClutchApp.instance.getString(R.string.app_name),
            ClutchApp.instance.getString(R.string.app_running_in_background_message),
            SplashActivity()
        )
        ELDManager.startTracking(this, notification)
    }

    fun stopLocationTracking() {
        ELDManager.stopTracking(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val topFragment = supportFragmentManager.findFragmentById(com.fleettrack.eld.R.id.content_frame)
        // When the dashboard is the top fragment in the frame, the tab is reselected and a new
        // dashboard fragment is started from the root.
        if (topFragment?.tag == "DashboardFragment" || topFragment?.tag == "DashboardFragment") {
            selectBottomNavItem(R.id.menu_dashboard)
            startFragmentFromRoot(
                DashboardUtils.getDashboardFragment(viewModel.getCycleRule()),
                com.fleettrack.eld.R.id.content_frame,
                "DashboardFragment"
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
