/*
 * Shows and edits a driver's ELD settings: vehicle type, cycle rule, exceptions, distance unit,
 * Canadian cycle start time and the paired Bluetooth device. Views are filled in two ways:
 * setupViews sets fixed visibility from view-model checks and stored preferences, and the LiveData
 * observers registered in setObservers push loaded values into text views. Edits go through
 * SettingsSelectionDialog back into SettingsViewModel, and the toolbar's save button sends
 * everything plus startTimeInMinutes to saveSettings. The save result then either routes a driver
 * who came from login to the screen named by getNextScreen, or goes back.
 */
package com.bellelin.eld.ui.settings

import android.Manifest
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.policies.PoliciesProcedureFragment
import com.bellelin.eld.ui.signature.SignatureFragment
import com.bellelin.eld.utils.SettingsSelectionDialog
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BluetoothHelper
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.SettingsUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Needs the "IsFromLogin" argument set through newInstance; without it onCreate treats the screen
 * as opened outside the login flow.
 */
class SettingsFragment : BaseFragment() {
    /**
     * isFromLogin is copied into the view model here, before any view exists, so
     * navigateToNextScreen and the Signature branch can read it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.isFromLogin = arguments?.getBoolean("IsFromLogin") ?: false
    }

    /**
     * Resolved lazily by Koin on first access, which first happens in onCreate.
     */
    val viewModel by viewModel<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    /**
     * Order matters: the toolbar needs the inflated layout_toolbar view, and loadSettings starts
     * before observers are attached in onActivityCreated. The observers still get the loaded
     * values, because a LiveData observer receives the current value when it becomes active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        viewModel.loadSettings(viewLifecycleOwner)
        setupViews()
        setListeners()
    }

    /**
     * Only request code 1253 with RESULT_OK continues into a device scan; every other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1253 && resultCode == Activity.RESULT_OK) {
            scanForBluetoothDevices()
        }
    }

    /**
     * Under DriverSetupActivity the left button reads "logout" but still calls onBackPressed. In
     * every other host a plain back button is shown. In both cases save passes the picked start
     * time in minutes to saveSettings.
     */
    private fun setToolbar() {
        if (baseActivity() is DriverSetupActivity) {
            containerActivity?.let { activity ->
                activity.setupCommonToolbar(
                    view = requireView().findViewById(R.id.layout_toolbar),
                    title = getString(R.string.title_settings_screen),
                    leftBtnText = resources.getString(R.string.logout),
                    onBackClick = { activity.onBackPressed() },
                    rightBtnText = getString(R.string.save)
                ) {
                    context?.let { viewModel.saveSettings(viewLifecycleOwner, it, startTimeInMinutes) }
                }
            }
        } else {
            (containerActivity as MoreItemActivity?)?.let { activity ->
                activity.setupCommonToolbar(
                    view = requireView().findViewById(R.id.layout_toolbar),
                    title = getString(R.string.title_settings_screen),
                    showBackButton = true,
                    onBackClick = { activity.onBackPressed() },
                    rightBtnText = getString(R.string.save)
                ) {
                    context?.let {
                        viewModel.saveSettings(
                            viewLifecycleOwner,
                            it,
                            startTimeInMinutes
                        )
                    }
                }
            }
        }
    }

    /**
     * Observers are registered here rather than in onViewCreated; requireView is valid at this
     * point because onViewCreated has already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setObservers()
    }

    /**
     * The header text is set before the visibility checks, and the details block is measured last,
     * because it depends on what the other helpers have hidden.
     */
    private fun setupViews() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_eld_required_header).text =
            getString(R.string.settings_eld_required_message)

        context?.let { context ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_hardware).text =
                viewModel.getHardware(context)
        }

        // These three must run before the layout_eld_details check below, since that check reads
        // the visibility they set. Example: yard moves, personal conveyance and non-DOT are all
        // disabled, and the vehicle is not an ELD vehicle, so the header and icon are gone too.
        // All five rows are then hidden and the whole block becomes GONE.
        setupStatusModifierViews()
        handleNonVehicleMode()
        checkAndHideScan()

        // The details block is only shown when at least one of its rows is visible
        requireView().findViewById<ConstraintLayout>(R.id.layout_eld_details).visibility =
            listOf<View>(
                requireView().findViewById<AppCompatTextView>(R.id.tv_yard_moves),
                requireView().findViewById<AppCompatTextView>(R.id.tv_personal_conveyance),
                requireView().findViewById<AppCompatTextView>(R.id.tv_not_dot),
                requireView().findViewById<AppCompatTextView>(R.id.tv_eld_required_header),
                requireView().findViewById<AppCompatImageView>(R.id.iv_eld_required_status)
            ).any { view -> view.isVisible }.let { isVisible ->
                if (isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
    }

    /**
     * Each status-modifier row is shown only when the matching view-model check is true.
     */
    private fun setupStatusModifierViews() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_yard_moves).visibility =
            if (viewModel.isYardMovesEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView().findViewById<AppCompatTextView>(R.id.tv_personal_conveyance).visibility =
            if (viewModel.isPersonalConveyanceEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView().findViewById<AppCompatTextView>(R.id.tv_not_dot).visibility =
            if (viewModel.isNonDotTripEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The scan row is hidden if any one condition holds. getShowSettings is compared with true, so
     * a null preference counts as false.
     */
    private fun checkAndHideScan() {
        if (PreferenceHelper.getShowSettings() == true ||
            viewModel.isInNonVehicleMode() ||
            !viewModel.isEldVehicle() ||
            viewModel.isInLocalRadiusCycleRule() ||
            !viewModel.isBluetoothHardware()
        ) {
            requireView().findViewById<ConstraintLayout>(R.id.lyt_device_scan).gone()
        }
    }


    /**
     * Non-vehicle mode, a non-ELD vehicle or a freemium tier hides all hardware and ELD-required
     * rows, including the scan row that checkAndHideScan may also hide.
     */
    private fun handleNonVehicleMode() {
        if (viewModel.isInNonVehicleMode() ||
            !viewModel.isEldVehicle() ||
            PreferenceHelper.getCurrentTier().isFreemium()
        ) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_eld_required_status).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_eld_required_status).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_eld_required_header).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_hardware_label).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_hardware).gone()
            requireView().findViewById<ConstraintLayout>(R.id.lyt_device_scan).gone()
        }
    }

    private fun setObservers() {

        // The OK button only dismisses the dialog and takes no further action.
        viewModel.observeCycleChangeError.observe(viewLifecycleOwner) {
            context?.let { ctx ->
                ctx.showOkDialog(
                    title = getString(R.string.alert),
                    message = it,
                    action = {

                    }
                )
            }
        }

        viewModel.observeVehicleTypesAvailability.observe(viewLifecycleOwner) {
            val visibility = if (it) View.VISIBLE else View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_type_label).visibility =
                visibility
            requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_type).visibility =
                visibility
        }

        // Hiding the exceptions row also blanks its text, so a stale selection is not left behind
        // if the row is shown again.
        viewModel.observeExceptionsAvailability.observe(viewLifecycleOwner) {
            val visibility = if (it) View.VISIBLE else View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tv_exceptions_label).visibility =
                visibility
            requireView().findViewById<AppCompatTextView>(R.id.tv_exceptions).visibility =
                visibility

            if (!it) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_exceptions).text = ""
            }
        }

        viewModel.observeVehicleType.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_type).text = it
        }

        // The start-time row appears only for a Canadian cycle rule while Canada compliance is on.
        // A null compliance preference fails the == true check and hides the row.
        viewModel.observeCycleRule.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_cycle_type).text = it.itemName
            if (it.item.isCanada && PreferenceHelper.isCanadaCompliance() == true) {
                requireView().findViewById<LinearLayout>(R.id.ll_start_time).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_start_time).visibility =
                    View.GONE
            }
        }

        viewModel.observeExceptions.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_exceptions).text = it
        }

        viewModel.observeDistanceUnit.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_distance_in).text =
                it
        }

        viewModel.observeStartTime.observe(viewLifecycleOwner) {
            setStartTimeFromMinute(it)
        }

        // Only errors are acted on, and only by logging; an unauthorized response is left to the
        // activity's isUnauthorized handling and stops here.
        viewModel.observeAdditionalRules().observe(viewLifecycleOwner) { resource ->
            containerActivity?.let { activity ->
                if (activity.isUnauthorized(resource)) return@observe
                when (resource.status) {
                    Status.ERROR -> {
                        LogUtil.e("AdditionalRules", resource.message ?: "")
                    }

                    else -> {
                        //no-op
                    }
                }
            }
        }

        // LOADING shows the activity loader; SUCCESS and ERROR both hide it and call
        // navigateToNextScreen, so a failed save still leaves this screen.
        viewModel.observeSaveSettings().observe(viewLifecycleOwner) { resource ->
            containerActivity?.let { activity ->
                if (activity.isUnauthorized(resource)) return@observe
                when (resource.status) {
                    Status.LOADING -> activity.showLoader()
                    Status.SUCCESS -> {
                        activity.hideLoader()
                        navigateToNextScreen()
                    }

                    Status.ERROR -> {
                        activity.hideLoader()
                        navigateToNextScreen()
                    }

                    else -> {
                        //no-op
                    }
                }
            }
        }

        viewModel.observeDevice.observe(viewLifecycleOwner) {
            setDeviceName(it)
        }

        // Whenever the hardware reports Connected, the name comes from ELDManager and overwrites
        // whatever observeDevice last set.
        ELDManager.observeEldConnectionStatus().observe(viewLifecycleOwner) {
            if (it == HwConnectionStatus.Connected) {
                setDeviceName(ELDManager.getEldDeviceName())
            }
        }
    }

    /**
     * Converts minutes since midnight to hours and minutes with no zero padding. For example, 605
     * gives 605 / 60 = 10 and 605 % 60 = 5, shown as "10:5".
     */
    private fun setStartTimeFromMinute(it: Int) {
        // Zero is written out as "00:00" rather than going through the unpadded format, which
        // would give "0:0".
        if (it != 0) {
            val hours = (it / 60)
            val mins = (it % 60)
            requireView().findViewById<AppCompatTextView>(R.id.tv_start_time).text =
                "$hours:$mins"
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_start_time).text =
                "00:00"
        }
    }

    /**
     * A null name, or one that fails isValid, is shown as "-".
     */
    private fun setDeviceName(deviceName: String?) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_device_name).text =
            if (deviceName != null && deviceName.isValid()) deviceName else "-"
    }

    /**
     * Nothing happens once the fragment is detached from its container activity. Outside the login
     * flow this only goes back.
     */
    private fun navigateToNextScreen() {
        containerActivity?.let { activity ->
            if (viewModel.isFromLogin) {
                // The three dashboard branches start their home activity with
                // FLAG_ACTIVITY_CLEAR_TOP and finish the setup activity. The two fragment branches
                // replace content_frame and stay in the same activity. An unknown screen name does
                // nothing.
                when (viewModel.getNextScreen()) {
                    "Dashboard" -> {
                        val dashboardIntent = Intent(activity, HomeActivity::class.java)
                        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(dashboardIntent, null)
                        activity.finish()
                    }

                    "DVIR_DRIVER_DASHBOARD" -> {
                        val dashboardIntent =
                            Intent(activity, DvirOnlyDriverHomeActivity::class.java)
                        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(dashboardIntent, null)
                        activity.finish()
                    }

                    "MECHANIC_DASHBOARD" -> {
                        val dashboardIntent = Intent(activity, MechanicHomeActivity::class.java)
                        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(dashboardIntent, null)
                        activity.finish()
                    }

                    "PoliciesAndProcedures" -> {
                        // newInstance(true) is passed, so the policies screen knows it is part of
                        // the post-login flow.
                        activity.startFragmentFromRoot(
                            fragment = PoliciesProcedureFragment.newInstance(true),
                            containerId = com.fleettrack.eld.R.id.content_frame,
                            tag = PoliciesProcedureFragment.TAG
                        )
                    }

                    "Signature" -> {
                        activity.startFragmentFromRoot(
                            SignatureFragment.newInstance(viewModel.isFromLogin),
                            containerId = com.fleettrack.eld.R.id.content_frame,
                            tag = SignatureFragment.TAG
                        )
                    }

                    else -> {
                        //no-op
                    }
                }
            } else {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Each selection dialog writes the picked items straight to the view model. Only the
     * exceptions dialog allows more than one choice.
     */
    private fun setListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_type).setOnClickListener {
            showSelectionDialog(
                getString(R.string.settings_vehicle_type),
                viewModel.getAvailableVehicleTypes()
            ) { selectedVehicleTypes ->
                viewModel.onSelectVehicleType(selectedVehicleTypes)
            }
        }

        // The first selected item's name is mapped to a CycleRule and compared with the current
        // one. If SettingsUtils requires an affirmation, the rule is applied only after the
        // confirmation popup; otherwise it is applied at once.
        requireView().findViewById<AppCompatTextView>(R.id.tv_cycle_type).setOnClickListener {
            showSelectionDialog(
                getString(R.string.settings_cycle_rule),
                viewModel.getAvailableCycleRules()
            ) { selectedCycleRules ->
                if (SettingsUtils.isCycleRuleAffirmationRequired(
                        viewModel.selectedCycleRule,
                        CycleRule.getByName(selectedCycleRules!![0].item.toString())
                    )
                ) {
                    zoneChangeConfirmationPopUp(selectedCycleRules)
                } else {
                    viewModel.onSelectCycleRule(selectedCycleRules)
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_exceptions).setOnClickListener {
            showSelectionDialog(
                getString(R.string.settings_exceptions),
                viewModel.getAvailableExceptions(),
                isSingleSelection = false
            ) { selectedExceptions ->
                viewModel.onSelectExceptions(selectedExceptions)
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_distance_in).setOnClickListener {
            showSelectionDialog(
                getString(R.string.settings_distance_in),
                viewModel.getDistanceUnits()
            ) { selectedUnits ->
                viewModel.onSelectDistanceUnit(selectedUnits)
            }
        }

        // Any previously stored Bluetooth device info is cleared before the permission and adapter
        // checks, so it is gone even if the scan never starts.
        requireView().findViewById<MaterialButton>(R.id.btn_scan).setOnClickListener {
            ELDManager.clearBluetoothDeviceInfoInPref()
            // On Android 12 and later, missing BLUETOOTH_SCAN/CONNECT permission stops the click.
            // If a rationale is due for both permissions, an explanation dialog is shown and then
            // the permissions are requested; otherwise the user is sent to the app info screen to
            // grant them by hand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!PermissionRequestsUtils.isBluetoothPermissionGranted(requireContext())) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) &&
                        shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
                    ) {
                        baseActivity()?.showBluetoothPermissionEnableDialog {
                            PermissionRequestsUtils.askBluetoothPermission(requireContext())
                        }
                    } else {
                        baseActivity()?.openApplicationInfoScreen(
                            getString(
                                R.string
                                    .please_enable_bt_permission_app_info
                            )
                        )
                    }
                    return@setOnClickListener
                }
            }
            // With Bluetooth off, requestBluetooth is called and the scan waits for
            // onActivityResult instead.
            if (!BluetoothHelper.isBluetoothEnabled(context)) {
                requestBluetooth()
                return@setOnClickListener
            }
            scanForBluetoothDevices()
        }

        // The time picker opens only when the view model confirms a long enough break for a cycle
        // reset. The callback is run on the UI thread before any dialog is shown.
        requireView().findViewById<AppCompatTextView>(R.id.tv_start_time).setOnClickListener {
            viewModel.isSufficientBreakForCycleResetTaken { isSufficientBreakTaken ->
                if (isSufficientBreakTaken) {
                    activity?.runOnUiThread {
                        showTimer()
                    }
                }
            }
        }
    }

    /**
     * OK records two events with the driver's current status: a zone change, then a cycle change.
     * Both use the latest location address, or an empty string when there is none, and the first
     * selected rule's value. Cancel leaves the current rule untouched.
     */
    private fun zoneChangeConfirmationPopUp(items: List<SettingsSelectionItem<CycleRule>>) {
        context?.let { activity ->
            activity.showAlertDialog(
                title = activity.getString(R.string.confirm),
                message = activity.getString(R.string.cycle_rule_change_popup),
                ok = activity.getString(R.string.ok) to {
                    val locationManager = getKoin().get<LocationManager>()
                    val address = locationManager.getLatestLocationAddress(activity)

                    EldManagerUtils.getCurrentDriverStatus()?.let {
                        ELDManager.markCycleRuleZoneChange(
                            driverStatus = it,
                            location = address ?: "",
                            modifier = null,
                            eventValue = items[0].item.value,
                            locationEntryType = DailyLogLocationEntryType.Auto
                        ) {
                        }
                        ELDManager.markCycleRuleCycleChange(
                            driverStatus = it,
                            location = address ?: "",
                            modifier = null,
                            eventValue = items[0].item.value,
                            locationEntryType = DailyLogLocationEntryType.Auto
                        ) {
                        }
                    }

                    viewModel.onSelectCycleRule(items)
                },
                cancel = activity.getString(R.string.cancel) to {
                }
            )
        }
    }

    /**
     * The scan uses the application context from ClutchApp, not the fragment's context, and the
     * loader is hidden as soon as the callback arrives.
     */
    private fun scanForBluetoothDevices() {
        baseActivity()?.showLoader()
        viewModel.scanForEldDevices(ClutchApp.instance) { devices ->
            baseActivity()?.hideLoader()
            // An empty result shows the no-devices error and skips the selection dialog.
            if (devices.isEmpty()) {
                baseActivity()?.run {
                    showErrorDialog(
                        message = getString(R.string.no_devices_found_error_message),
                        action = {}
                    )
                }
                return@scanForEldDevices
            }
            // Only the first selected entry's device is passed on; a null selection or a null
            // device sets nothing, but the choice is still logged.
            showSelectionDialog(getString(R.string.setting_select_device), devices) {
                it?.get(0)?.item?.device?.let { it1 -> viewModel.onSelectDevice(it1) }
                LogUtil.d("BLE", "${it?.get(0)}")
            }
        }
    }

    /**
     * Generic over the item type, so the same dialog serves vehicle types, cycle rules,
     * exceptions, units and BLE devices.
     */
    private fun <T> showSelectionDialog(
        title: String,
        list: List<SettingsSelectionItem<T>>,
        isSingleSelection: Boolean = true,
        onSave: (List<SettingsSelectionItem<T>>?) -> Unit
    ) {
        // Once the fragment is detached, context is null and no dialog is shown.
        context?.let { context ->
            SettingsSelectionDialog(
                context = context,
                title = title,
                list = list,
                singleSelection = isSingleSelection,
                onSave = onSave
            ).show()
        }
    }

    /**
     * The picker opens at the current local time in 12-hour mode (the last argument is
     * is24HourView = false). The chosen value is pushed to ELDManager at once, before any save.
     */
    private fun showTimer() {
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
        val minute = mcurrentTime.get(Calendar.MINUTE)
        // hourOfDay is 0–23 no matter which display mode is used. For example, 7:05 PM gives 19
        // and 5, and the label shows "19:5".
        val timePickerDialog = TimePickerDialog(
            baseActivity() as Context,
            R.style.MySpinnerTimePickerStyle,
            { _, hourOfDay, minute ->
                calculateTimeMinute(hourOfDay, minute)
                requireView().findViewById<AppCompatTextView>(R.id.tv_start_time).text =
                    ("$hourOfDay:$minute")
            }, hour, minute, false
        )
        timePickerDialog.show()
    }

    /**
     * Minutes since midnight, e.g. 19 * 60 + 5 = 1145. That value is kept for saveSettings and
     * also marked on the Canadian cycle right away.
     */
    private fun calculateTimeMinute(hourOfDay: Int, minute: Int) {
        val time = (hourOfDay * 60) + minute
        startTimeInMinutes = time
        updateDailyLogWithStartTime(startTimeInMinutes)
    }

    /**
     * Starts at 0 and changes only through the time picker, so a save without picking a time sends
     * 0. Values from observeStartTime update the label but not this field.
     */
    private var startTimeInMinutes = 0

    private fun updateDailyLogWithStartTime(startTimeInMinutes: Int) {
        ELDManager.markStartTimeInCanadaCycle(startTimeInMinutes)
    }

    /**
     * TAG is the fully qualified class name, used as the fragment tag by callers.
     */
    companion object {
        val TAG = SettingsFragment::class.java.name
        /**
         * Stores the flag under the same "IsFromLogin" key that onCreate reads back.
         */
        fun newInstance(isFromLogin: Boolean) = SettingsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IsFromLogin", isFromLogin)
            }
        }
    }
}
