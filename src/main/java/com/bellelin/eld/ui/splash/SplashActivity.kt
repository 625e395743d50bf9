/*
 * Decides which screen opens first when the app launches, while holding the system splash screen
 * on display. onCreate installs the splash, registers observers on the view model, and requests
 * the latest app version only when the permission helper returns true. Otherwise the permission
 * result arrives in onRequestPermissionsResult, which asks again, points the user to app info, or
 * continues to the version request. The version result either raises an update dialog or starts
 * navigation, which configures the app and asks the view model for the next screen name. The
 * observer on that name maps it to an activity, starts that activity and finishes this one.
 */
package com.bellelin.eld.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.bellelin.eld.R
import com.bellelin.eld.logout.LogoutHelper
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.fleetmanager.FleetManagerHomeActivity
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.login.LoginActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.role_selection.RoleSelectionActivity
import com.bellelin.eld.ui.termsandconditions.TermsAndConditionsActivity
import com.bellelin.eldcore.network.responsemodels.VersionResponseModel
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.UserUtils
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.showOkDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    /**
     * Stops a second update dialog from stacking when the version result is delivered again; it is
     * cleared only just before the store redirect.
     */
    private var isUpdateDialogShowing = false
    /**
     * Assigned first thing in onCreate, and every other method that uses it runs after that.
     */
    private lateinit var splashScreen: SplashScreen
    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        splashScreen = installSplashScreen()
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Keep the splash screen on-screen.
        splashScreen.setKeepOnScreenCondition { true }
        LogUtil.d("DEBUG", "Opening the App")
        // Observers are registered before the version request so that a result posted at once is
        // still received.
        setObservers()
        // When askPermission returns false, the version request is left to the last branch of
        // onRequestPermissionsResult.
        if (PermissionRequestsUtils.askPermission(this)) {
            viewModel.retrieveLatestAppVersion(this)
        }
    }

    /**
     * Call navigation flow to determine correct screen
     */
    private fun navigate() {

        // Both calls run in order inside one coroutine on the main dispatcher, so checkNextScreen
        // starts only after configureApp returns.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.configureApp()
            viewModel.checkNextScreen()
        }
    }

    private fun setObservers() {
        viewModel.observeNextScreen.observe(this) {
            // Stays null for any name not listed below, such as an unknown string; in that case
            // nothing is started, but the activity still finishes.
            var intent: Intent? = null
            when (it) {
                "Login" -> {
                    intent = Intent(this, LoginActivity::class.java)
                }

                "ROLES" -> {
                    intent = Intent(this, RoleSelectionActivity::class.java)
                }

                "Terms" -> {
                    intent = Intent(this, TermsAndConditionsActivity::class.java)
                }

                "Dashboard" -> {
                    intent = Intent(this@SplashActivity, HomeActivity::class.java)
                }

                "Signature" -> {
                    // The setup screens share DriverSetupActivity and differ only in the
                    // "InitFrag" extra, which repeats the screen name.
                    intent = Intent(this@SplashActivity, DriverSetupActivity::class.java).apply {
                        putExtra("InitFrag", "Signature")
                    }
                }

                "Settings" -> {
                    intent = Intent(this@SplashActivity, DriverSetupActivity::class.java).apply {
                        putExtra("InitFrag", "Settings")
                    }
                }

                "VehicleListScreen" -> {
                    intent = Intent(this@SplashActivity, DriverSetupActivity::class.java).apply {
                        putExtra("InitFrag", "VehicleListScreen")
                    }
                }

                "MechanicVehicleListScreen" -> {
                    intent = Intent(this@SplashActivity, DriverSetupActivity::class.java).apply {
                        putExtra("InitFrag", "MechanicVehicleListScreen")
                    }
                }

                "PoliciesAndProcedures" -> {
                    intent = Intent(this@SplashActivity, DriverSetupActivity::class.java).apply {
                        putExtra("InitFrag", "PoliciesAndProcedures")
                    }
                }

                "DVIR_DRIVER_DASHBOARD" -> {
                    intent = Intent(this@SplashActivity, DvirOnlyDriverHomeActivity::class.java)
                }
                "FLMANAGER_DASHBOARD" -> {
                    intent = Intent(this@SplashActivity, FleetManagerHomeActivity::class.java)
                }

                "MECHANIC_DASHBOARD" -> {
                    intent = Intent(this@SplashActivity, MechanicHomeActivity::class.java)
                }
            }
            intent?.let { startActivity(it) }
            // Finishing takes the splash off the back stack, so pressing Back on the next screen
            // does not return here.
            finish()
        }
        viewModel.observeLatestAppVersion.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showLoader()
                }

                // A newer version asks for the update; navigation follows every other non-loading
                // outcome, including errors and a null response or version number.
                Status.SUCCESS -> {
                    hideLoader()
                    // The nullable cast lets a null data value reach the ?: navigate() fallback.
                    val response = it.data as VersionResponseModel?
                    response?.versionNumber?.let { version ->
                        if (version.toInt() > 4) {
                            showVersionUpdateDialog()
                        } else {
                            navigate()
                        }
                    } ?: navigate()
                }

                else -> {
                    hideLoader()
                    navigate()
                }
            }
        }
    }

    private fun showVersionUpdateDialog() {
        // Releases the splash so the dialog can be seen; this runs before the guard, so a repeated
        // call still drops the splash.
        splashScreen.setKeepOnScreenCondition { false }
        if (isUpdateDialogShowing)
            return
        isUpdateDialogShowing = true
        val title = getString(R.string.app_update_available_alert_title)
        val message = getString(R.string.app_update_available_alert_message)
        val positive = getString(R.string.update)
        showOkDialog(
            title,
            message,
            {
                // For a logged-in user, the redirect waits on LogoutHelper's callback and happens
                // only when it reports isLoggedOut; otherwise the flag stays set and the dialog is
                // not shown again.
                if (UserUtils.isUserLoggedIn()) {
                    LogoutHelper.logoutAfterSyncingLogs(context = this) {
                        if (it.isLoggedOut) {
                            isUpdateDialogShowing = false
                            redirectToPlayStore()
                        }
                    }
                } else {
                    isUpdateDialogShowing = false
                    redirectToPlayStore()
                }
            }, positive
        )
    }

    fun redirectToPlayStore() {
        // The package name passed to Utils.openAppInPlayStore is a fixed literal rather than the
        // running app's own package.
        val appPackageName = "com.example.eld"
        Utils.openAppInPlayStore(this, appPackageName)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // An empty grantResults, as given for a cancelled request, makes the method do nothing.
        if (grantResults.isNotEmpty()) {
            // Re-reads the permission state directly instead of using grantResults; this branch
            // runs only when coarse location, fine location and write storage are all denied.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                splashScreen.setKeepOnScreenCondition { false }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // If any of these rationale checks returns false, the user is sent to the app
                    // info screen with finish() as the callback rather than being asked again.
                    if (!(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) || !(shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )) || !(shouldShowRequestPermissionRationale(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ))
                    ) {
                        val message =
                            getString(R.string.please_enable_location_permission_app_info)
                        openApplicationInfoScreen(message) {
                            finish()
                        }
                        // Returning here skips the re-prompt dialog below.
                        return
                    }
                }
                // Otherwise the dialog asks again through askPermission, whose result comes back
                // into this method.
                showPermissionEnableDialog {
                    PermissionRequestsUtils.askPermission(this)
                }
            } else if (!PermissionRequestsUtils.isBluetoothPermissionGranted(this)) {
                splashScreen.setKeepOnScreenCondition { false }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!(shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)) || !(shouldShowRequestPermissionRationale(
                            Manifest.permission.BLUETOOTH_CONNECT
                        ))
                    ) {
                        val message = getString(R.string.please_enable_bt_permission_app_info)
                        openApplicationInfoScreen(message) {
                            finish()
                        }
                        return
                    }
                }
                showPermissionEnableDialog {
                    PermissionRequestsUtils.askPermission(this)
                }
            } else {
                // The only path from a permission result to the version request, and so on to
                // navigation.
                viewModel.retrieveLatestAppVersion(this)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateUIOnConfigChange()
    }

    /**
     * Reapplies the login background to the splash layout, because handling onConfigurationChanged
     * means the activity is not recreated and its views keep their old drawables.
     */
    private fun updateUIOnConfigChange() {
        findViewById<RelativeLayout>(R.id.layout_splash).background =
            ContextCompat.getDrawable(this, R.drawable.bg_login)
    }
}
