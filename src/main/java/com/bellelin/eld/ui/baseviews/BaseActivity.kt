/*
 * Gives every screen the same helpers and ELD wiring. onCreate fixes the orientation, onResume
 * points ELDManager's odometer-offset and reconnection callbacks at this screen, and onPause
 * clears them; the rest are helpers that subclasses call, for the toolbar, fragment transactions
 * on supportFragmentManager, dialogs, logout, and the GPS and battery checks. The observer setups
 * subscribe to ELDManager LiveData with this activity as owner, so they stop with its lifecycle;
 * calling one twice adds a second observer. They write daily log values and entries, bring the
 * dashboard forward and set blockUi.
 */
package com.bellelin.eld.ui.baseviews

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bellelin.eld.R
import com.bellelin.eld.logout.LogoutHelper
import com.bellelin.eld.ui.CustomDialogFragment
import com.bellelin.eld.ui.dashboard.DashboardUtils
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.login.Util
import com.bellelin.eld.ui.profile.DriverProfileActivity
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.receiver.GpsLocationReceiver
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.ActivityRequestCodes
import com.bellelin.eldcore.utils.ActivityResultCodes
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.showPositiveCancelDialog
import com.bellelin.eldcore.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base of every screen: loader, common toolbar, fragment navigation, the shared dialogs,
 * logout, GPS and permission checks, and the ELD observers that change the duty status on their
 * own.
 */
abstract class BaseActivity : NetworkChangeActivity() {

    /**
     * Requested orientation on phones and on tablets (smallest width of 600dp or more).
     */
    open val mobileScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * UNSPECIFIED lets the system and sensor choose on tablets; a subclass overrides either value,
     * and onCreate reads whichever applies.
     */
    open val tabletScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * Set while the vehicle moves on its own status change: HomeActivity then swallows touches.
     */
    var blockUi = false

    /**
     * Built on the first showLoader or hideLoader call, once the activity exists.
     */
    private val loadingIndicator by lazy { LoadingIndicator(this) }

    private val gpsLocationReceiver = GpsLocationReceiver()
    /**
     * Tracks registration so that both calls can be repeated: unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private var isGpsReceiverRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: a phone whose smallest width is 411dp gets mobileScreenOrientation, and a
        // tablet at 600dp gets tabletScreenOrientation.
        requestedOrientation = if (resources.configuration.smallestScreenWidthDp >= 600)
            tabletScreenOrientation else mobileScreenOrientation
    }

    /**
     * The ELD callbacks go to the screen in front, and are let go when it leaves.
     */
    override fun onResume() {
        super.onResume()
        ELDManager.onOdometerOffsetRequest { showOdometerOffsetSuggestion() }
        ELDManager.onEldReconnectionFailed {
            EldReconnectionDialog(this, { tryEldAutoConnection() }, ReconnectionDialogNoop).show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing null lets go of the lambdas, which hold this activity.
        ELDManager.onOdometerOffsetRequest(null)
        ELDManager.onEldReconnectionFailed(null)
    }

    fun showLoader() {
        loadingIndicator.show()
    }

    fun hideLoader() {
        loadingIndicator.hide()
    }

    /**
     * Sets up a layout_common_toolbar. The left slot is the back control, labelled leftBtnText
     * when given; it shows when showBackButton is set or a label is given, and runs onBackClick,
     * or onBackPressed without one. showLogo makes it a home toolbar: the logo on the left and the
     * profile entry on the right. A trailing lambda is the right button's action.
     */
    fun setupCommonToolbar(
        view: View?,
        title: String? = null,
        showBackButton: Boolean = false,
        onBackClick: (() -> Unit)? = null,
        leftBtnText: String? = null,
        rightBtnText: String? = null,
        @DrawableRes rightIcon: Int? = null,
        onRightIconClick: (() -> Unit)? = null,
        showLogo: Boolean = false,
        rightBtnAction: (() -> Unit)? = null
    ) {
        view ?: return
        view.findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = title
        view.findViewById<AppCompatTextView>(R.id.tv_toolbar_left).apply {
            if (showBackButton || leftBtnText != null) visible() else gone()
            leftBtnText?.let { text = it }
            // When onBackClick is set, invoke returns Unit, which is not null, so onBackPressed is
            // skipped; when it is not set, the elvis falls through to onBackPressed.
            setOnClickListener { onBackClick?.invoke() ?: onBackPressed() }
        }
        view.findViewById<AppCompatTextView>(R.id.tv_toolbar_right).apply {
            if (rightBtnText != null) visible() else gone()
            // A null label also clears any text the view had.
            text = rightBtnText
            setOnClickListener { rightBtnAction?.invoke() }
        }
        view.findViewById<AppCompatImageView>(R.id.iv_right).apply {
            if (rightIcon != null) {
                setImageResource(rightIcon)
                visible()
            } else gone()
            // The listener is set even while the icon is hidden; a hidden view receives no clicks.
            setOnClickListener { onRightIconClick?.invoke() }
        }
        // The logo and the profile entry show or hide together.
        view.findViewById<AppCompatImageView>(R.id.iv_toolbar_logo).apply {
            if (showLogo) visible() else gone()
        }
        view.findViewById<AppCompatImageView>(R.id.iv_toolbar_profile).apply {
            if (showLogo) visible() else gone()
            setOnClickListener { openProfileScreen() }
        }
    }

    /**
     * The profile screen, where the bell opens the alerts and messages. Its result comes back to
     * onActivityResult: "Sign Logs" at logout (RESULT_OPEN_LOGS) shows the Logs tab.
     */
    fun openProfileScreen() {
        // The request code REQ_PROFILE lets onActivityResult tell this result apart from others.
        startActivityForResult(Intent(this, DriverProfileActivity::class.java), ActivityRequestCodes.REQ_PROFILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only HomeActivity acts on the result; any other screen ignores it.
        if (requestCode == ActivityRequestCodes.REQ_PROFILE && resultCode == ActivityResultCodes.RESULT_OPEN_LOGS) {
            (this as? HomeActivity)?.openLogs()
        }
    }

    /**
     * True while the last HOS calculation holds any alert or violation.
     */
    fun areAlertsPresent(): Boolean {
        // A null value, before any HOS calculation has run, counts as no alerts.
        val data = ELDManager.observeAlertsAndViolationsData().value ?: return false
        return data.alerts.isNotEmpty() || data.violations.isNotEmpty()
    }

    inline fun <reified T : Activity> launchActivity(noinline init: Intent.() -> Unit = LaunchActivityIntentNoop) {
        // reified T gives the class at the call site:
        // launchActivity<HomeActivity>(OpenDashboardBlockUiIntent) applies that block to the new
        // Intent before starting it.
        startActivity(Intent(this, T::class.java).apply(init))
    }

    // region Fragment navigation

    /**
     * Clears the back stack, then shows the fragment as its only screen.
     */
    fun startFragmentFromRoot(fragment: Fragment, containerId: Int, tag: String? = null) {
        // Pops every entry synchronously first, so this replace lands on an empty back stack.
        clearBackStack()
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commit()
    }

    fun startFragmentFromRoot(cls: Class<out Fragment>, bundle: Bundle?, containerId: Int) {
        // Tagged with the class's simple name and kept off the back stack.
        clearBackStack()
        supportFragmentManager.beginTransaction()
            .replace(containerId, cls, bundle, cls.simpleName)
            .commit()
    }

    /**
     * Clears the back stack, then shows the fragment as one entry, so Back returns to the screen
     * under it.
     */
    fun startFragmentFromRootAddToBackStack(fragment: Fragment, containerId: Int, tag: String?) {
        clearBackStack()
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * With addToBackStack false, Back cannot undo the replace.
     */
    fun startFragment(fragment: Fragment, containerId: Int, tag: String?, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .apply { if (addToBackStack) addToBackStack(tag) }
            .commit()
    }

    /**
     * Replaces the container with a fragment made from its class, as a back stack entry.
     */
    fun startFragment(cls: Class<out Fragment>, bundle: Bundle?, containerId: Int) {
        // The simple name is both the tag and the back stack name, so findFragmentByTag with
        // cls.simpleName finds the fragment.
        supportFragmentManager.beginTransaction()
            .replace(containerId, cls, bundle, cls.simpleName)
            .addToBackStack(cls.simpleName)
            .commit()
    }

    /**
     * Adds the fragment on top of the current one, as a back stack entry.
     */
    fun addFragment(fragment: Fragment, containerId: Int, tag: String?) {
        // add keeps the current fragment's view underneath; popping the entry removes only the
        // added fragment.
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun popImmediateFragment() {
        // Does nothing when the back stack is empty; its Boolean result is dropped.
        supportFragmentManager.popBackStackImmediate()
    }

    val backStackFragmentCount: Int
        get() = supportFragmentManager.backStackEntryCount

    /**
     * The callback runs at once, on the caller's thread.
     */
    fun findFragmentByTag(tag: String, callback: (Boolean) -> Unit) {
        callback(supportFragmentManager.findFragmentByTag(tag) != null)
    }

    private fun clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, immediately rather than on
        // the next frame.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // endregion

    // region Dialogs

    /**
     * The error dialog: the title over the message, and one OK button that closes it and runs
     * action.
     */
    fun showErrorDialog(title: String? = getString(R.string.error), message: String?, action: () -> Unit) {
        CustomDialogFragment.newInstance(object : CustomDialogFragment.CustomDialogClickListener {
            override fun onActionButtonClick() = action()
        }).apply {
            setDialogHeading(title)
            // The heading slot takes title, and the title slot takes message.
            setTitle(message)
            setBtnActionMessage(this@BaseActivity.getString(R.string.ok))
            setCrossButtonVisibility(false)
        }.show(supportFragmentManager, CustomDialogFragment::class.java.simpleName)
    }

    /**
     * The subscription does not include the feature or role asked for.
     */
    fun showUpgradeRequiredDialog() {
        showOkDialog(getString(R.string.base_upgrade_required_title), getString(R.string.base_upgrade_required_message), null)
    }

    /**
     * The account's plan no longer matches this app, so it cannot be used.
     */
    fun showAppInaccessibleDialog() {
        showOkDialog(getString(R.string.base_app_inaccessible_title), getString(R.string.base_app_inaccessible_message), null)
    }

    fun showInternetConnectivityAlert(onOk: () -> Unit = InternetConnectivityAlertNoop) {
        showOkDialog(getString(R.string.base_no_internet_title), getString(R.string.base_no_internet_message), onOk)
    }

    fun showPermissionEnableDialog(onOk: () -> Unit) {
        showOkDialog(getString(R.string.base_permission_required_title), getString(R.string.base_permission_required_message), onOk)
    }

    fun showBluetoothPermissionEnableDialog(onOk: () -> Unit) {
        showOkDialog(getString(R.string.base_permission_required_title), getString(R.string.base_bluetooth_permission_required_message), onOk)
    }

    /**
     * For a permission that can no longer be asked for: the app's info screen, where it can be
     * allowed. onDone runs once the screen is opened.
     */
    fun openApplicationInfoScreen(message: String, onDone: () -> Unit = {}) {
        // The URI is package:<this app's package>, which opens this app's own details screen.
        showOkDialog(getString(R.string.base_permission_required_title), message, {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
            // onDone runs right after the screen is started, not when the user comes back from it.
            onDone()
        }, getString(R.string.base_app_info))
    }

    // endregion

    // region Logout

    /**
     * Asks for confirmation, then logs out through LogoutHelper, which opens the login screen.
     */
    fun handleLogout() {
        showPositiveCancelDialog(
            getString(R.string.logout_confirmation_title),
            getString(R.string.logout_confirmation_message),
            {
                // The loader is shown before logging out and is not hidden here.
                showLoader()
                LogoutHelper.logout(this, result = HandleLogoutResultIgnore)
            },
            getString(R.string.logout),
            HandleLogoutNoop
        )
    }

    /**
     * An alert whose positive button runs positiveAction (a retry) and whose negative button logs
     * out: through the logout call when callLogoutApi is set, otherwise straight to login.
     */
    fun showAlertAndLogout(
        title: String,
        message: String,
        isCancelable: Boolean,
        callLogoutApi: Boolean = true,
        positiveAction: () -> Unit
    ) {
        // With isCancelable false, Back and taps outside do not dismiss the alert, so one of the
        // two buttons must be chosen.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(getString(R.string.base_retry)) { _, _ -> positiveAction() }
            .setNegativeButton(getString(R.string.logout)) { _, _ -> AlertLogoutAction(callLogoutApi, this).invoke() }
            .show()
    }

    /**
     * True when the server refused the session: the user is told and sent back to login, and the
     * caller stops handling the resource.
     */
    fun isUnauthorized(resource: Resource<*>): Boolean {
        // Either the UNAUTHORIZED status or an HTTP 401 code counts, whichever the resource
        // carries.
        if (resource.status != Status.UNAUTHORIZED && resource.code != 401) return false
        hideLoader()
        // Nothing more happens until OK: the navigation to login and finish both run from its
        // action.
        showOkDialog(getString(R.string.error), getString(R.string.base_session_expired_message), {
            Util.navigateToLogin(this, true)
            // finish runs after the login screen is started, so Back cannot return to this screen.
            finish()
        })
        return true
    }

    // endregion

    // region GPS, permissions and battery optimisation

    fun isGpsEnabled(): LiveData<Boolean> = gpsLocationReceiver.observeGpsEnableListener

    fun registerGpsBroadcastListener() {
        if (isGpsReceiverRegistered) return
        // PROVIDERS_CHANGED_ACTION fires when location providers are switched on or off, and it
        // feeds isGpsEnabled.
        registerReceiver(gpsLocationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        isGpsReceiverRegistered = true
    }

    fun unregisterBroadcastListener() {
        if (!isGpsReceiverRegistered) return
        unregisterReceiver(gpsLocationReceiver)
        isGpsReceiverRegistered = false
    }

    fun openLocationSettingsDialog() {
        // The dialog's one action pairs the settings label with opening the system location
        // settings.
        showAlertDialog(
            getString(R.string.base_gps_disabled_title),
            getString(R.string.base_gps_disabled_message),
            getString(R.string.base_app_info_settings) to { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        )
    }

    /**
     * Asks for the missing permissions; with all of them granted, asks for location to be turned
     * on when it is off.
     */
    fun checkRequiredPermissionAndGpsEnable() {
        // The && short-circuits, so the location prompt is not shown while a permission is
        // missing.
        if (PermissionRequestsUtils.askPermission(this) && !PermissionRequestsUtils.isLocationEnabled(this)) {
            openLocationSettingsDialog()
        }
    }

    /**
     * With the permissions granted, explains once per app start why battery optimisation must be
     * off, before the system asks.
     */
    fun checkRequiredPermissionsAndBatteryOptimizationDisabled() {
        if (!PermissionRequestsUtils.checkRequiredPersmissions(this)) return
        // Returns when optimisation is already off or the explanation has been shown before.
        if (PermissionRequestsUtils.isBatteryOptimizationDisabled(this) || PreferenceHelper.isBatteryOptDialogShown()) return
        showPositiveCancelDialog(
            getString(R.string.base_battery_optimization_title),
            getString(R.string.base_battery_optimization_message),
            BatteryOptimizationConfirm(this),
            getString(R.string.ok),
            BatteryOptimizationDialogShown
        )
    }

    fun checkBatteryOptimizationDisabled() {
        if (PermissionRequestsUtils.isBatteryOptimizationDisabled(this)) return
        // The system's own prompt to exempt this package, shown only while it is not yet exempt.
        startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName"))
        )
    }

    fun setScreenWake(on: Boolean) {
        // FLAG_KEEP_SCREEN_ON holds only while this window is visible; clearing it lets the screen
        // time out again.
        if (on) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // endregion

    // region ELD observers

    /**
     * Each change of the engine state reported by the ELD is written to today's log.
     */
    fun setEldEngineStartObserver() {
        // A value is written only when it is flagged as changed, and the flag is cleared before
        // writing, so the value that LiveData replays to a new observer is not logged twice.
        ELDManager.observeEngineOnData().observe(this) { isEngineOn ->
            if (isEngineOn == null || !ELDManager.hasEngineOnChanged()) return@observe
            ELDManager.setEngineOnChanged(false)
            // Today's log gets an ENGINE_ON value that holds the state as "true" or "false".
            EldManagerUtils.createNewDailyLogValue(
                this,
                eventType = DailyLogValueType.ENGINE_ON,
                eventValue = isEngineOn.toString()
            )
        }
    }

    /**
     * Vehicle speed: the core makes the automatic Driving and On-duty entries
     * (SDKManager.observeSwitchToDriving / observeSwitchToOnDuty). Here driving speed brings the
     * dashboard forward with the UI blocked (asking first when in personal conveyance or yard
     * moves), the dashboard is refreshed once the core has saved its entry, and the UI is blocked
     * while the vehicle moves.
     */
    fun setVehicleSpeedObserver() {
        // blockUi follows the motion state, with null counted as stopped.
        ELDManager.observeVehicleInMotion().observe(this) { isMoving ->
            blockUi = isMoving == true
        }
        // Runs only for a true value; the two EldManagerUtils checks below are called right after
        // the request, without waiting for its callback.
        ELDManager.observeSwitchToDriving().observe(this) { switchToDriving ->
            if (switchToDriving != true) return@observe
            // Personal conveyance and yard moves ask first; for any other status the core switches.
            ELDManager.getLastDailyLogEntryForToday { lastEntry ->
                if (lastEntry != null && DashboardUtils.isAutoDrivingValid(lastEntry)) {
                    blockUi = true
                    launchActivity<HomeActivity>(OpenDashboardBlockUiIntent)
                }
            }
            EldManagerUtils.isLastEntryIsOffDutyPc(OffDutyPcSwitchPrompt(this))
            EldManagerUtils.isLastEntryIsOnDutyYm(ContinueYmConfirmationPrompt(this))
        }
        // true refreshes the dashboard; false and null both take the On-duty path, and each is
        // invoked with true.
        ELDManager.observeMovedToDriving().observe(this) { movedToDriving ->
            if (movedToDriving == true) VehicleSpeedDashboardRefresh(this)(true)
            else AutomaticDailyLogEntryStatusChange(DriverStatus.OnDuty, this)(true)
        }
        ELDManager.observeClearOffDutyPc().observe(this) { clearPc ->
            if (clearPc != true) return@observe
            // Reset to false at once, so a replay to a new observer does not end personal
            // conveyance twice; setting it re-enters this observer with false, which returns at
            // the check above.
            ELDManager.observeClearOffDutyPc().value = false
            // Personal conveyance ends with a plain off-duty entry; still moving, Driving follows.
            createAutomaticEntry(DriverStatus.OffDuty, AutomaticDailyLogEntryStatusChange(DriverStatus.OffDuty, this))
            // The follow-up runs on the Default dispatcher, off the main thread, in this
            // activity's lifecycle scope, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Default) { DrivingSwitchAfterPcClear(this@BaseActivity).run() }
        }
    }

    /**
     * Each hour of driving the ELD asks for an intermediate log value.
     */
    fun setHourlyChangeObserver() {
        ELDManager.observeIntermediateLogValue().observe(this) { isHourlyChange ->
            if (isHourlyChange != true) return@observe
            ELDManager.resetIntermediateLogValue()
            // A null eventValue: the intermediate record carries no value of its own here.
            EldManagerUtils.createNewDailyLogValue(
                this,
                eventType = DailyLogValueType.INTERMEDIATE_LOG_DATA,
                eventValue = null
            )
        }
    }

    /**
     * Switches to Driving on the driver's answer (yard moves, personal conveyance cleared) and
     * brings the dashboard back to the front, with the UI blocked.
     */
    fun switchToDrivingWhenVehicleInMotion() {
        LogUtil.d("DEBUG", "Driver status change to DRIVING - vehicle in motion")
        // The entry's result goes to VehicleSpeedDashboardRefresh, and the dashboard is brought
        // forward at once, without waiting for that result.
        createAutomaticEntry(DriverStatus.Driving, VehicleSpeedDashboardRefresh(this))
        blockUi = true
        launchActivity<HomeActivity>(OpenDashboardBlockUiIntent)
    }

    /**
     * The vehicle moves while in yard moves: continue in yard moves, or switch to Driving.
     */
    fun showContinueYmConfirmation() {
        // Continuing only brings the dashboard forward; switching writes a Driving entry through
        // switchToDrivingWhenVehicleInMotion.
        CustomTextDialog(
            this,
            getString(R.string.base_continue_ym_title),
            positiveAction = { launchActivity<HomeActivity>(OpenDashboardIntentFlags4) },
            negativeAction = { switchToDrivingWhenVehicleInMotion() },
            negativeActionText = getString(R.string.base_switch_to_driving)
        ).apply {
            show()
            setMessage(getString(R.string.base_continue_ym_message))
        }
    }

    /**
     * The vehicle moves while off duty in personal conveyance: continue in personal conveyance,
     * or clear it (then the status switches to Driving if still moving). Unanswered, it is
     * cleared when the wait is over.
     */
    fun showOffDutyPcSwitchDialog() {
        // The wait starts before the dialog shows, and both buttons cancel it before doing
        // anything else.
        ELDManager.startClearOffDutyPcWaitTimer()
        // Switching sets the clear flag, and the observeClearOffDutyPc observer in
        // setVehicleSpeedObserver turns it into the off-duty entry and the Driving follow-up.
        CustomTextDialog(
            this,
            getString(R.string.base_off_duty_pc_title),
            positiveAction = {
                ELDManager.cancelClearOffDutyPcJob()
                launchActivity<HomeActivity>(OpenDashboardIntentFlags5)
            },
            negativeAction = {
                ELDManager.cancelClearOffDutyPcJob()
                ELDManager.observeClearOffDutyPc().value = true
                launchActivity<HomeActivity>(OpenDashboardIntentFlags6)
            },
            negativeActionText = getString(R.string.base_switch_to_driving)
        ).apply {
            show()
            setMessage(getString(R.string.base_off_duty_pc_message))
        }
    }

    /**
     * The tracker has no odometer of its own: asks for the current reading, which sets the offset.
     */
    fun showOdometerOffsetSuggestion() {
        // The input is numeric, with a decimal point allowed.
        InputTextDialog(
            this,
            title = getString(R.string.base_odometer_offset_title),
            subtitle = getString(R.string.base_odometer_offset_message),
            hint = getString(R.string.base_odometer_offset_hint),
            textValidation = OdometerValidator,
            positiveAction = OdometerOffsetUpdate,
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        ).show()
    }

    /**
     * The location is a [latitude, longitude] list, or null when ELDManager has no latest
     * location; the two nulls fill the parameters between it and the entry type, which is always
     * Auto.
     */
    private fun createAutomaticEntry(driverStatus: DriverStatus, result: (Boolean) -> Unit) {
        DashboardUtils.createNewDailyLogEntry(
            driverStatus,
            ELDManager.getLatestLocationAddress(this),
            ELDManager.getLatestLocation()?.let { listOf(it.latitude, it.longitude) },
            null,
            null,
            DailyLogLocationEntryType.Auto,
            resultValue = result
        )
    }

    // endregion
}
