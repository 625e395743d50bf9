/*
 * Runs the driver dashboard screen: duty-status radio buttons, hours-of-service countdown tiles,
 * ELD connection state, the shipping document button, a break timer and alerts. A user tap goes
 * through onDriverStatusChanged to DashboardViewModel, which answers through the LiveData streams
 * that setObservers subscribes to. Those observers rewrite texts, reselect radio buttons, open
 * dialogs and toggle visibility. When code selects a radio button, it first turns off the view
 * model's isDriverStatusChangeListenerActive, so the selection is not sent back as a new request.
 * The break area is always in one of three states set by setBreakTimeViewVisibility (1 start
 * button, 2 complete button, 3 countdown), and the companion flag isBreakOnCompletedState records
 * that a countdown reached zero.
 */
package com.bellelin.eld.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bellelin.eld.BuildConfig
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.baseviews.BreakSelectStatusDialog
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.hosdetail.HosDetailActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.roadside_inspection.RoadSideInspectionActivity
import com.bellelin.eld.ui.violations.AlertAndViolationsIndicator
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.violations.ViolationsData
import com.bellelin.eldcore.firebase.PushNotificationUtils
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.DriverStatusSwitchDialogIdentifier
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.showToast
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

/**
 * Implements the pending-log click listener so the alert indicator can pass a tap on its warning
 * back here, which onClickPendingLogWarning turns into a switch to the home screen's logs tab.
 */
open class DashboardFragment : BaseFragment(), AlertAndViolationsIndicator.OnClickPendingLogWarningListener {

    companion object {
        const val TAG = "DashboardFragment"

        /**
         * Lives in the companion, so one value is shared by every instance of this fragment and
         * survives the view being recreated. updateBreakTime sets it when the countdown reaches
         * zero, which makes setBreakTimerView show the complete button. Starting a break, tapping
         * complete, or a status outside off-duty, sleeper and on-duty clears it.
         */
        var isBreakOnCompletedState = false

        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }

    /**
     * Built in onViewCreated; filterAndShowAlertsAndViolations builds it again if it is still
     * null, and the other callers use safe calls so a null indicator is skipped.
     */
    private var alertAndViolationsIndicator: AlertAndViolationsIndicator? = null

    private val viewModel: DashboardViewModel by viewModel()

    /**
     * Assigned in onAttach, which runs before onViewCreated, so the indicator and the colour
     * lookups can use it; reading it before attach throws, because it is lateinit.
     */
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_dashboard, container, false)

    /**
     * The order matters here: the toolbar and the indicator both look up views in the layout
     * inflated by onCreateView, and the default status selection needs the radio buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        alertAndViolationsIndicator = AlertAndViolationsIndicator(
            mContext,
            requireView().findViewById(R.id.alert_container)
        )

        setupViews()

        setListeners()

        // Off-duty is only a starting value, used until the view model reports a status through
        // observeUpdateDriverStatusSelection.
        viewModel.currentDriverStatus = DriverStatus.OffDuty
        // disableListener defaults to true, so this default selection does not start a status
        // change request.
        selectDriverStatusRadioButton(DriverStatus.OffDuty)

        // Show the start break button for the initial driver status OFF-DUTY
        setBreakTimeViewVisibility(1)

        // Redraws the data the indicator already holds, so alerts appear right away instead of
        // waiting for the next ELDManager emission.
        filterAndShowAlertsAndViolations(showExistingViolationData = true)
    }

    private fun setupToolbar() {
        (containerActivity as HomeActivity?)?.setupCommonToolbar(
            requireView().findViewById(R.id.toolbar),
            showLogo = true
        )
    }

    /**
     * Observers are registered here with viewLifecycleOwner, after onViewCreated, so the
     * requireView() calls inside them find an inflated view, and they are removed when the view is
     * destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Runs on every return to the screen, so status, vehicle mode and ELD visibility are refreshed
     * after another activity closes.
     */
    override fun onResume() {
        super.onResume()
        setInitialDriverStatus()
        // setupEldStatusSection runs after this call and sets the visibility of the same four ELD
        // views again, so its result is the one that stays; only tv_no_vehicle keeps the state set
        // here.
        handleNonVehicleMode()
        setupEldStatusSection()
        // Below codes are use to check vehicle is in motion or not.
        // if vehicle is in motion then dialog is shown
        (containerActivity as HomeActivity?)?.checkAndShowVehicleInMotion()
    }

    fun setInitialDriverStatus() {
        viewModel.setLastDriverStatus(requireContext())
    }

    private fun setupViews() {
        setTimeRemainingLabels()

        setupShippingDocsButton(viewModel.shippingDocNumber)
    }

    /**
     * Shows the four ELD connection views or the no-vehicle label, never both. The safe calls skip
     * any view that is missing from the layout.
     */
    private fun handleNonVehicleMode() {
        if (viewModel.isInNonVehicleMode()) {
            requireView().findViewById<View>(R.id.layout_eld_status)
                ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status_arc)?.gone()
            requireView().findViewById<View>(R.id.layout_eld_status)
                ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status)?.gone()
            requireView().findViewById<View>(R.id.layout_eld_status)
                ?.findViewById<View>(R.id.view_eld_connection_status)?.gone()
            requireView().findViewById<View>(R.id.layout_eld_status)
                ?.findViewById<AppCompatTextView>(R.id.tv_eld_connected_status)?.gone()

            requireView().findViewById<AppCompatTextView>(R.id.tv_no_vehicle)?.visible()
        } else {
            requireView().findViewById<View>(R.id.layout_eld_status)
                ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status_arc)?.visible()
            requireView().findViewById<View>(R.id.layout_eld_status)
                ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status)?.visible()
            requireView().findViewById<View>(R.id.layout_eld_status)
                ?.findViewById<View>(R.id.view_eld_connection_status)?.visible()
            requireView().findViewById<View>(R.id.layout_eld_status)
                ?.findViewById<AppCompatTextView>(R.id.tv_eld_connected_status)?.visible()

            requireView().findViewById<AppCompatTextView>(R.id.tv_no_vehicle)?.gone()
        }
    }

    /**
     * The ELD views are shown only when the current tier is non-freemium or NA and the view model
     * reports an available device type; if either check is false, all four are hidden.
     */
    private fun setupEldStatusSection() {
        val isEldStatusVisible =
            PreferenceHelper.getCurrentTier().isNonFreemiumOrNA() && viewModel.isDeviceTypeAvailable()

        requireView().findViewById<View>(R.id.layout_eld_status)
            ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status)
            ?.isVisible = isEldStatusVisible

        requireView().findViewById<View>(R.id.layout_eld_status)
            ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status_arc)
            ?.isVisible = isEldStatusVisible

        requireView().findViewById<View>(R.id.layout_eld_status)
            ?.findViewById<View>(R.id.view_eld_connection_status)
            ?.isVisible = isEldStatusVisible

        requireView().findViewById<View>(R.id.layout_eld_status)
            ?.findViewById<AppCompatTextView>(R.id.tv_eld_connected_status)
            ?.isVisible = isEldStatusVisible
    }

    /**
     * The three time-remaining tiles use one included layout with the same tv_title and tv_value
     * ids, so every lookup goes through the tile's own root view.
     */
    private fun setTimeRemainingLabels() {
        requireView().findViewById<View>(R.id.layout_time_remaining_break)
            .findViewById<AppCompatTextView>(R.id.tv_title)
            .setText(R.string.dashboard_break_text)

        requireView().findViewById<View>(R.id.layout_time_remaining_cycle)
            .findViewById<AppCompatTextView>(R.id.tv_title)
            .setText(R.string.dashboard_cycle_text)

        // When cycle time is not shown, both the cycle tile and the divider before it are hidden.
        val showCycleTimeRemaining = viewModel.showCycleTimeRemaining()

        requireView().findViewById<View>(R.id.layout_break_divider).isVisible =
            showCycleTimeRemaining

        requireView().findViewById<View>(R.id.layout_time_remaining_cycle).isVisible =
            showCycleTimeRemaining

        // In this build flavor the third tile is labelled as driving time, and the cycle data
        // observer fills it with driveLeft; other flavors show on-duty time and onDutyLeft. The
        // label here and the value there have to stay matched.
        if (BuildConfig.FLAVOR == "cyntrx") {
            requireView().findViewById<View>(R.id.layout_time_remaining_on_duty)
                .findViewById<AppCompatTextView>(R.id.tv_title)
                .setText(R.string.dashboard_driving_text)
        } else {
            requireView().findViewById<View>(R.id.layout_time_remaining_on_duty)
                .findViewById<AppCompatTextView>(R.id.tv_title)
                .setText(R.string.dashboard_on_duty_text)
        }
    }

    /**
     * Colours the button's text and stroke by whether the number is null or empty. It is called
     * once at setup with the stored number and again with the new input after an update succeeds.
     */
    private fun setupShippingDocsButton(shippingDocNumber: String?) {
        requireView().findViewById<View>(R.id.layout_eld_status)
            ?.findViewById<MaterialButton>(R.id.btn_shipping_doc_number)?.apply {
                val isEmptyNumber = shippingDocNumber.isNullOrEmpty()

                if (isEmptyNumber) {
                    setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_dashboard_shipping_docs_btn_empty
                        )
                    )
                    setStrokeColorResource(R.color.color_dashboard_shipping_docs_btn_empty)
                } else {
                    setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_dashboard_shipping_docs_btn_non_empty
                        )
                    )
                    setStrokeColorResource(R.color.color_dashboard_shipping_docs_btn_non_empty)
                }
            }
    }

    /**
     * Swaps the arc, the icon, the label text and the label colour together for the two handled
     * states; null or any other status leaves the views as they are.
     */
    private fun onEldConnectionStatus(status: HwConnectionStatus?) {
        when (status) {
            HwConnectionStatus.Disconnected -> {
                requireView().findViewById<View>(R.id.layout_eld_status)
                    ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status_arc)
                    ?.setImageResource(R.drawable.ic_dashboard_eld_disconnected_arc)
                requireView().findViewById<View>(R.id.layout_eld_status)
                    ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status)
                    ?.setImageResource(R.drawable.ic_dashboard_eld_disconnected)
                requireView().findViewById<View>(R.id.layout_eld_status)
                    ?.findViewById<AppCompatTextView>(R.id.tv_eld_connected_status)?.apply {
                        text = resources.getString(R.string.dashboard_eld_disconnected)
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_eld_disconnected
                            )
                        )
                    }
            }
            HwConnectionStatus.Connected -> {
                requireView().findViewById<View>(R.id.layout_eld_status)
                    ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status_arc)
                    ?.setImageResource(R.drawable.ic_dashboard_eld_connected_arc)
                requireView().findViewById<View>(R.id.layout_eld_status)
                    ?.findViewById<AppCompatImageView>(R.id.iv_eld_connection_status)
                    ?.setImageResource(R.drawable.ic_dashboard_eld_connected)
                requireView().findViewById<View>(R.id.layout_eld_status)
                    ?.findViewById<AppCompatTextView>(R.id.tv_eld_connected_status)?.apply {
                        text = resources.getString(R.string.dashboard_eld_connected)
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_eld_connected_green
                            )
                        )
                    }
            }
            else -> {
            }
        }
    }

    /**
     * Handles every status request from the dashboard: radio taps, the turn-off link, the driving
     * confirmation and the start of a break.
     */
    private fun onDriverStatusChanged(
        checkedId: Int,
        statusFrom: DriverStatusSwitchDialogIdentifier = DriverStatusSwitchDialogIdentifier.FROM_DASHBOARD,
        isClearSpecialDrivingCondition: Boolean = false
    ) {
        // confirmStartBreak records the break view before it switches to the countdown. Skipping
        // the record here keeps that earlier state instead of overwriting it with 3 (the
        // countdown).
        if (statusFrom != DriverStatusSwitchDialogIdentifier.FROM_START_BREAK) {
            setPreviousBreakView()
        }

        // The break view state above is still recorded when the listener is off; only the request
        // to the view model is skipped.
        if (!viewModel.isDriverStatusChangeListenerActive) {
            return
        }

        // An id that is not one of the four buttons maps to null and is still passed on.
        // RadioGroup.checkedRadioButtonId is -1 when nothing is checked, and that gives null here.
        viewModel.onDriverStatusClicked(
            context,
            statusFrom,
            when (checkedId) {
                R.id.radioBtn_on_duty -> DriverStatus.OnDuty
                R.id.radioBtn_off_duty -> DriverStatus.OffDuty
                R.id.radioBtn_sleeper -> DriverStatus.SleeperBerth
                R.id.radioBtn_driving -> DriverStatus.Driving
                else -> null
            },
            isClearSpecialDrivingCondition
        )
    }

    /**
     * Click listeners fire only on user taps. Setting isChecked from code does not call them, so
     * only the listener flag controls requests that come from code.
     */
    private fun setListeners() {
        requireView().findViewById<RadioButton>(R.id.radioBtn_on_duty)
            ?.setOnClickListener { onDriverStatusChanged(it.id) }

        requireView().findViewById<RadioButton>(R.id.radioBtn_off_duty)
            ?.setOnClickListener { onDriverStatusChanged(it.id) }

        requireView().findViewById<RadioButton>(R.id.radioBtn_driving)
            ?.setOnClickListener { onDriverStatusChanged(it.id) }

        requireView().findViewById<RadioButton>(R.id.radioBtn_sleeper)
            ?.setOnClickListener { onDriverStatusChanged(it.id) }

        // Both break buttons share one handler, which tells them apart by comparing the clicked
        // view with btn_start_break.
        requireView().findViewById<MaterialButton>(R.id.btn_start_break)
            .setOnClickListener { checkStartBreakClickActions(it) }

        requireView().findViewById<MaterialButton>(R.id.btn_break_complete)
            .setOnClickListener { checkStartBreakClickActions(it) }

        requireView().findViewById<MaterialButton>(R.id.btn_roadside_inspection).setOnClickListener {
            (containerActivity as HomeActivity?)?.launchActivity<RoadSideInspectionActivity>()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_hos).setOnClickListener {
            (containerActivity as HomeActivity?)?.launchActivity<HosDetailActivity>()
        }

        // A tap on the ELD status area opens MoreItemActivity with the "Key" extra set to
        // "Settings".
        requireView().findViewById<View>(R.id.layout_eld_status)
            ?.findViewById<View>(R.id.view_eld_connection_status)
            ?.setOnClickListener {
                getBaseActivity()?.launchActivity<MoreItemActivity> {
                    putExtra("Key", "Settings")
                }
            }

        // Sends the status that is already checked again, with isClearSpecialDrivingCondition set,
        // so the duty status stays the same while the special driving condition flag is passed to
        // the view model.
        requireView().findViewById<AppCompatTextView>(R.id.tv_turn_off)
            ?.setOnClickListener {
                run {
                    onDriverStatusChanged(
                        requireView().findViewById<RadioGroup>(R.id.radioGroup_driver_status)
                            .checkedRadioButtonId,
                        statusFrom = DriverStatusSwitchDialogIdentifier.FROM_DASHBOARD,
                        isClearSpecialDrivingCondition = true
                    )
                }
            }

        requireView().findViewById<View>(R.id.layout_eld_status)
            ?.findViewById<MaterialButton>(R.id.btn_shipping_doc_number)?.setOnClickListener {
                onClickShippingDocNumber()
            }
    }

    /**
     * Does nothing when there is no base activity. The dialog starts with the current number and
     * accepts only input that passes isValid.
     */
    private fun onClickShippingDocNumber() {
        baseActivity()?.let { activity ->
            InputTextDialog(
                activity,
                title = getString(R.string.dashboard_update_shipping_doc_number_title),
                hint = getString(R.string.dashboard_update_shipping_doc_number_hint),
                inputText = viewModel.shippingDocNumber,
                inputErrorText = getString(R.string.dashboard_update_shipping_doc_number_input_error),
                textValidation = { it.isValid() },
                positiveAction = { input ->
                    activity.runOnUiThread {
                        // The loader stays up until the view model calls back; the callback then
                        // recolours the button for the new number and hides the loader.
                        activity.showLoader()
                        viewModel.setShippingDocNumber(input) {
                            setupShippingDocsButton(input)
                            activity.hideLoader()
                        }
                    }
                }
            ).show()
        }
    }

    /**
     * With disableListener true, the listener flag is off only while the button is checked, so
     * onDriverStatusChanged does not send a request; with false, the check may lead to a request.
     */
    private fun selectDriverStatusRadioButton(
        status: DriverStatus,
        disableListener: Boolean = true
    ) {
        // Needs to disable listener so that no new driver status change intent is fired
        if (disableListener) {
            viewModel.isDriverStatusChangeListenerActive = false
        }
        // The when covers each DriverStatus value, so any status the view model sends checks
        // exactly one button.
        when (status) {
            DriverStatus.OnDuty ->
                requireView().findViewById<RadioButton>(R.id.radioBtn_on_duty).isChecked = true
            DriverStatus.OffDuty ->
                requireView().findViewById<RadioButton>(R.id.radioBtn_off_duty).isChecked = true
            DriverStatus.SleeperBerth ->
                requireView().findViewById<RadioButton>(R.id.radioBtn_sleeper).isChecked = true
            DriverStatus.Driving ->
                requireView().findViewById<RadioButton>(R.id.radioBtn_driving).isChecked = true
        }
        if (disableListener) {
            viewModel.isDriverStatusChangeListenerActive = true
        }
    }

    /**
     * Each stream is bound to viewLifecycleOwner, so handlers run only while the view exists.
     */
    private fun setObservers() {
        // A null text leaves the current label in place, but location tracking is checked again on
        // every emission.
        viewModel.observeOnDriverStatusConfirmed.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<AppCompatTextView>(R.id.tv_current_driver_status)
                    .text = it
            }

            handleLocationTracking()
        }

        // The pair holds the message and whether the switch is allowed. With no message nothing
        // happens; if the switch is not allowed, only an error is shown. If it is allowed, OK
        // sends the driving request again, marked FROM_DRIVING so the view model knows it came
        // from this confirmation.
        viewModel.observeDriveStatusSwitchAlert.observe(viewLifecycleOwner) { (alertMsg, isAllowToSwitch) ->
            alertMsg?.let { msg ->
                if (!isAllowToSwitch) {
                    getBaseActivity()?.showErrorDialog(message = msg) {}
                } else {
                    getBaseActivity()?.showAlertDialog(
                        title = getString(R.string.alert),
                        message = msg,
                        getString(R.string.ok) to {
                            onDriverStatusChanged(
                                R.id.radioBtn_driving,
                                DriverStatusSwitchDialogIdentifier.FROM_DRIVING
                            )
                        },
                        getString(R.string.cancel) to {
                            // Do nothing
                        }
                    )
                }
            }
        }

        // A selection pushed by the view model checks the button without starting a new request.
        viewModel.observeUpdateDriverStatusSelection.observe(viewLifecycleOwner) {
            it?.let { status ->
                selectDriverStatusRadioButton(status, disableListener = true)
            }
        }

        // When the base activity blocks the UI, a toast is shown, but the dialog result is still
        // forwarded with that blockUi value (false when there is no base activity).
        viewModel.observeDriveStatusSwitchDialog.observe(viewLifecycleOwner) { input ->
            context?.let { ctx ->
                DriverStatusSwitchDialog(ctx, input) { result ->
                    baseActivity()?.run {
                        if (blockUi) showStatusChangeBlockedToast()
                    }
                    viewModel.onDriverStatusSwitchConfirmed(context, result, baseActivity()?.blockUi ?: false)
                }.show()
            }
        }

        // Passes the view model's screen-awake value straight to the base activity.
        viewModel.observeScreenAwake.observe(viewLifecycleOwner) {
            getBaseActivity()?.setScreenWake(it)
        }

        ELDManager.observeEldConnectionStatus().observe(viewLifecycleOwner) { status ->
            onEldConnectionStatus(status)
        }

        // While pending logs exist, new violation data is not drawn, so the pending-log warning
        // stays in the indicator. The toolbar is set up again on every emission.
        ELDManager.observeAlertsAndViolationsData().observe(viewLifecycleOwner) { data ->
            if (!viewModel.hasPendingLogs) {
                filterAndShowAlertsAndViolations(data)
            }
            setupToolbar()
        }

        // The view model's cycle data source is connected before observeCycleData is watched.
        viewModel.setCycleDataObserver(viewLifecycleOwner)
        // All HOS values are in minutes and getLeftTabText turns them into H:MM. The main value
        // follows the reported status; a null status leaves it unchanged.
        viewModel.observeCycleData.observe(viewLifecycleOwner) {
            it?.let { hosInfo ->
                when (hosInfo.status) {
                    DriverStatus.Driving -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_left_left_main_value)
                            .text = getLeftTabText(hosInfo.driveLeft)
                    }
                    DriverStatus.OnDuty -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_left_left_main_value)
                            .text = getLeftTabText(hosInfo.onDutyLeft)
                    }
                    DriverStatus.OffDuty -> {
                        // Zero minutes left falls back to the off-duty limit. For example,
                        // offDutyLeft 0 with offDutyLimit 600 shows 10:00.
                        val offDutyLeft = if (hosInfo.offDutyLeft != 0) hosInfo.offDutyLeft else hosInfo.offDutyLimit
                        requireView().findViewById<AppCompatTextView>(R.id.tv_left_left_main_value)
                            .text = getLeftTabText(offDutyLeft)
                    }
                    DriverStatus.SleeperBerth -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_left_left_main_value)
                            .text = getLeftTabText(hosInfo.sleeperLeft)
                    }
                    null -> {}
                }
                // The tile values are clamped at zero because getLeftTabText does not handle
                // negatives: -65 would become hours -1 and minutes -5, shown as "-1:0-5".
                requireView().findViewById<View>(R.id.layout_time_remaining_break)
                        .findViewById<AppCompatTextView>(R.id.tv_value).text =
                    getLeftTabText(maxOf(0, hosInfo.hoursBeforeRestLeft))
                requireView().findViewById<View>(R.id.layout_time_remaining_cycle)
                        .findViewById<AppCompatTextView>(R.id.tv_value).text =
                    getLeftTabText(maxOf(0, hosInfo.cycleLeftForToday))
                if (BuildConfig.FLAVOR == "cyntrx") {
                    requireView().findViewById<View>(R.id.layout_time_remaining_on_duty)
                        .findViewById<AppCompatTextView>(R.id.tv_value).text =
                        getLeftTabText(maxOf(0, hosInfo.driveLeft))
                } else {
                    requireView().findViewById<View>(R.id.layout_time_remaining_on_duty)
                        .findViewById<AppCompatTextView>(R.id.tv_value).text =
                        getLeftTabText(maxOf(0, hosInfo.onDutyLeft))
                }
                // Does something only while the countdown view is visible.
                updateBreakTime(hosInfo.restTimerLeft)
                // Uses the same zero-to-limit fallback as the off-duty main value.
                checkForDeferralPopUp(
                    if (hosInfo.offDutyLeft != 0) hosInfo.offDutyLeft else hosInfo.offDutyLimit,
                    hosInfo.deferTime
                )
            }
        }

        // The view model's rest break source is connected before observeRestBreakOption is
        // watched. A null option changes nothing.
        viewModel.setRestBreakObserver(viewLifecycleOwner)
        viewModel.observeRestBreakOption.observe(viewLifecycleOwner) { restBreakOption ->
            restBreakOption?.let { isRestBreakOptionAvailable ->
                if (isRestBreakOptionAvailable) {
                    // Shows the break tile and the start-break area; the divider still follows
                    // showCycleTimeRemaining, as in setTimeRemainingLabels.
                    requireView().findViewById<View>(R.id.layout_time_remaining_break).visible()
                    requireView().findViewById<View>(R.id.layout_break_divider).isVisible =
                        viewModel.showCycleTimeRemaining()
                    requireView().findViewById<View>(R.id.layout_start_break).visible()
                } else {
                    requireView().findViewById<View>(R.id.layout_time_remaining_break).gone()
                    requireView().findViewById<View>(R.id.layout_break_divider).gone()
                    requireView().findViewById<View>(R.id.layout_start_break).gone()
                }
            }
        }

        // The value sent is not used; each emission makes setBreakTimerView work out the break
        // view again from the current state.
        viewModel.observeBreakTimeViewSetter.observe(viewLifecycleOwner) {
            setBreakTimerView()
        }

        // Restores the break view from the 1/2/3 state that setPreviousBreakView stored in the
        // view model.
        viewModel.observePreviousBreakTimeViewSetter.observe(viewLifecycleOwner) { viewFlag ->
            setBreakTimeViewVisibility(viewFlag)
        }

        // The count itself is not used; each emission opens the approval dialog, and its positive
        // button opens co-driver management.
        viewModel.observePendingCoDriverResponse.observe(viewLifecycleOwner) { count ->
            (containerActivity as HomeActivity?)?.showAlertDialog(
                getString(R.string.co_driver_approval_pending_dialog_title),
                getString(R.string.co_driver_approval_pending_dialog_message),
                getString(R.string.co_driver_approval_pending_dialog_positive_btn_text) to {
                    (containerActivity as HomeActivity?)?.launchActivity<MoreItemActivity> {
                        // This "Key" extra selects the co-driver management screen, the same way
                        // "Settings" selects settings for the ELD status tap.
                        putExtra("Key", "ManageCoDriver")
                    }
                },
                getString(R.string.cancel) to {})
        }

        // Passes this fragment as the listener, so a tap on the warning reaches
        // onClickPendingLogWarning.
        viewModel.observePendingLogs.observe(viewLifecycleOwner) {
            alertAndViolationsIndicator?.displayPendingLogWarning(this)
        }

        // Only a true value starts a fetch; false or null is ignored.
        PushNotificationUtils.checkForCoDriverRequests.observe(viewLifecycleOwner) {
            if (it == true) {
                retrievePendingCoDriverRequestCount()
            }
        }

        // A pending-log push checks without reassigned logs, while a reassigned-log push below
        // uses the default of true.
        PushNotificationUtils.checkForPendingLogs.observe(viewLifecycleOwner) {
            if (it == true) {
                checkForPendingLogs(false)
            }
        }

        PushNotificationUtils.checkForReassignedLogs.observe(viewLifecycleOwner) {
            if (it == true) {
                checkForPendingLogs()
            }
        }

        // Each emission shows the indicator's post-trip DVIR toast.
        viewModel.showPostTripDvirAlert.observe(viewLifecycleOwner) {
            alertAndViolationsIndicator?.showPostTripAlertToast()
        }

        // Every emitted modifier, including null, goes to showSpecialDrivingCondition, which shows
        // or hides the special-condition label.
        ELDManager.observeDriverStatusModifier().observe(viewLifecycleOwner) { modifier ->
            showSpecialDrivingCondition(modifier)
        }
    }

    /**
     * offDutyLeft is in minutes and is formatted as hours and minutes, e.g. 605 gives "10 h 5 m".
     */
    private fun checkForDeferralPopUp(offDutyLeft: Int, deferTime: Double) {
        (deferTime / 60).roundToInt()

        val offDutyString = "${offDutyLeft / 60} h ${offDutyLeft % 60} m"

        // Both view model flags must be true. OK clears the second flag, so later cycle data
        // emissions do not show the dialog again.
        if (viewModel.isDeferralTakenForPrevDay && viewModel.isDeferralAlertNeedsToShow) {
            getBaseActivity()?.showOkDialog(
                message = getString(R.string.deferral_pop_up_message, offDutyString),
                action = {
                    //It needs to show only for the first time hence setting the below flag to false
                    viewModel.isDeferralAlertNeedsToShow = false
                }
            )
        }
    }

    /**
     * When the view model turns the PC/YM indication off, nothing here changes, including the
     * label's current visibility.
     */
    private fun showSpecialDrivingCondition(modifier: DriverStatusModifier?) {
        if (!viewModel.showPcYmIndication()) return

        val specialCondition = when (modifier) {
            DriverStatusModifier.PersonalUse -> getString(R.string.personal_conveyance)
            DriverStatusModifier.YardMoves -> getString(R.string.yard_moves)
            else -> null
        }

        // The let block returns Unit and never null, so the elvis branch runs only when no special
        // condition applies, including a null modifier.
        specialCondition?.let {
            requireView().findViewById<View>(R.id.layout_special_driving_condition)?.visible()
            requireView().findViewById<AppCompatTextView>(R.id.tv_special_driving_condition)?.text =
                specialCondition
        } ?: requireView().findViewById<View>(R.id.layout_special_driving_condition)?.gone()
    }

    /**
     * Runs after every confirmed status emission, so tracking follows the view model's decision
     * each time the status changes.
     */
    private fun handleLocationTracking() {
        if (viewModel.shouldTrackLocation()) {
            (containerActivity as HomeActivity?)?.startLocationTracking()
        } else {
            (containerActivity as HomeActivity?)?.stopLocationTracking()
        }
    }

    /**
     * When the existing-data flag is set, violationsData is ignored. With neither the flag nor
     * data, the indicator is only created, if needed.
     */
    private fun filterAndShowAlertsAndViolations(
        violationsData: ViolationsData? = null,
        showExistingViolationData: Boolean = false
    ) {
        if (alertAndViolationsIndicator == null) {
            alertAndViolationsIndicator = AlertAndViolationsIndicator(
                mContext,
                requireView().findViewById(R.id.alert_container)
            )
        }
        when {
            showExistingViolationData -> {
                alertAndViolationsIndicator?.showExistingViolationData()
            }
            violationsData != null -> {
                alertAndViolationsIndicator?.updateViolationsData(violationsData)
            }
        }
    }

    /**
     * Turns minutes into H:MM with the minutes padded to two digits and the hours not padded: 125
     * gives "2:05" and 600 gives "10:00".
     */
    fun getLeftTabText(timeLeft: Int): String {
        val hours = (timeLeft / 60)
        val minutes = (timeLeft - (timeLeft / 60) * 60)
        return hours.toString() + ":" + (if (minutes < 10) "0" else "") + minutes.toString()
    }

    /**
     * In Mexico a break always starts off-duty. Off-duty and on-duty keep the current status; any
     * other status, or none, makes the driver pick one in BreakSelectStatusDialog.
     */
    private fun checkStartBreakClickActions(view: View) {
        if (view == requireView().findViewById<MaterialButton>(R.id.btn_start_break)) {
            when {
                viewModel.isMexico() -> {
                    confirmStartBreak(DriverStatus.OffDuty)
                }
                viewModel.currentDriverStatus != null && (viewModel.currentDriverStatus == DriverStatus.OffDuty || viewModel.currentDriverStatus == DriverStatus.OnDuty) -> {
                    viewModel.currentDriverStatus?.let {
                        confirmStartBreak(it)
                    }
                }
                else -> {
                    // let the user decide either to keep status as OFF-DUTY or change the status to On Duty for starting break
                    getBaseActivity()?.let {
                        BreakSelectStatusDialog(it, onStatusSelected = { driverStatus ->
                            driverStatus.let {
                                confirmStartBreak(driverStatus)
                            }
                        }).show()
                    }
                }
            }
        } else {
            // Tapping the complete button clears the completed flag and shows the start button
            // again.
            isBreakOnCompletedState = false
            //Break timer is dismissed on break complete click and the start break button is shown
            setBreakTimeViewVisibility(1)
        }
    }

    /**
     * A blocked UI only shows a toast; the break still starts.
     */
    private fun confirmStartBreak(selectedDriverStatus: DriverStatus) {
        getBaseActivity()?.run {
            if(blockUi) showStatusChangeBlockedToast()
        }
        // Must run while the old break view is still visible, because the countdown shown below
        // would otherwise be stored as the previous state.
        setPreviousBreakView()
        isBreakOnCompletedState = false

        //Set the initial value of the timer
        requireView().findViewById<AppCompatButton>(R.id.tv_minute_digit_first).text =
            viewModel.getBreakerDigits(viewModel.breakTimeLeft)[0]
        // The countdown digits come from breakTimeLeft at the moment the break starts;
        // updateBreakTime then refreshes them from cycle data.
        requireView().findViewById<AppCompatButton>(R.id.tv_minute_digit_second).text =
            viewModel.getBreakerDigits(viewModel.breakTimeLeft)[1]

        setBreakTimeViewVisibility(3) // displays view of timer

        // The button is checked with the listener off, and the request is then sent directly. Any
        // status other than on-duty maps to the off-duty button.
        selectDriverStatusRadioButton(selectedDriverStatus, true)
        onDriverStatusChanged(
            if (selectedDriverStatus == DriverStatus.OnDuty) R.id.radioBtn_on_duty else R.id.radioBtn_off_duty,
            statusFrom = DriverStatusSwitchDialogIdentifier.FROM_START_BREAK
        )
    }

    //Sets the break view according to the current driver status and the break state
    private fun setBreakTimerView() {
        // Only off-duty, sleeper and on-duty can hold a break; any other status, or none, clears
        // the completed flag and shows the start button.
        if ((viewModel.currentDriverStatus == DriverStatus.OffDuty || viewModel.currentDriverStatus == DriverStatus.SleeperBerth || viewModel.currentDriverStatus == DriverStatus.OnDuty)) {
            // A finished break keeps showing the complete button until the driver taps it.
            if (isBreakOnCompletedState) {
                setBreakTimeViewVisibility(2) // This will remove the timer view from the UI
            } else if (viewModel.isBreakInProgress) {
                if (viewModel.breakTimeLeft > 0) {
                    // While the start break button is showing, switch to the timer with the break digits
                    if (requireView().findViewById<MaterialButton>(R.id.btn_start_break).isVisible) {
                        requireView().findViewById<AppCompatButton>(R.id.tv_minute_digit_first)
                            .text =
                            viewModel.getBreakerDigits(viewModel.breakTimeLeft)[0]
                        requireView().findViewById<AppCompatButton>(R.id.tv_minute_digit_second)
                            .text =
                            viewModel.getBreakerDigits(viewModel.breakTimeLeft)[1]
                        setBreakTimeViewVisibility(3)
                    }
                }
            }
        } else {
            //Break timer is dismissed and the start break button is shown
            isBreakOnCompletedState = false
            setBreakTimeViewVisibility(1)
        }
    }

    /**
     * Does nothing unless the countdown is visible. A value of zero or less (e.g. restTimerLeft 0)
     * marks the break as completed and shows the complete button.
     */
    private fun updateBreakTime(restTimerLeft: Int) {
        if (requireView().findViewById<ConstraintLayout>(R.id.ll_break_time_expiry).isVisible) {
            if (restTimerLeft <= 0) {
                isBreakOnCompletedState = true
                setBreakTimeViewVisibility(2) // This will remove the timer view from the UI
            } else {
                requireView().findViewById<AppCompatButton>(R.id.tv_minute_digit_first).text =
                    viewModel.getBreakerDigits(restTimerLeft)[0]
                requireView().findViewById<AppCompatButton>(R.id.tv_minute_digit_second).text =
                    viewModel.getBreakerDigits(restTimerLeft)[1]
                setBreakTimeViewVisibility(3) // This will show the timer view
            }
        }
    }

    /**
     * All three break views are hidden first, so exactly one is visible afterwards: 1 shows start,
     * 2 shows complete, and any other value shows the countdown.
     */
    private fun setBreakTimeViewVisibility(flag: Int) {
        requireView().findViewById<MaterialButton>(R.id.btn_start_break).gone()
        requireView().findViewById<MaterialButton>(R.id.btn_break_complete).gone()
        requireView().findViewById<ConstraintLayout>(R.id.ll_break_time_expiry).gone()
        when (flag) {
            1 -> {
                requireView().findViewById<MaterialButton>(R.id.btn_start_break).visible()
            }
            2 -> {
                requireView().findViewById<MaterialButton>(R.id.btn_break_complete).visible()
            }
            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.ll_break_time_expiry).visible()
            }
        }
    }

    /**
     * isVisible checks only each button's own visibility, not its parents'. Start is checked
     * before complete, and 3 is stored when neither is visible.
     */
    private fun setPreviousBreakView() {
        when {
            requireView().findViewById<MaterialButton>(R.id.btn_start_break).isVisible -> {
                viewModel.setPreviousBreakViewState(1)
            }
            requireView().findViewById<MaterialButton>(R.id.btn_break_complete).isVisible -> {
                viewModel.setPreviousBreakViewState(2)
            }
            else -> {
                viewModel.setPreviousBreakViewState(3)
            }
        }
    }

    /**
     * Passes viewLifecycleOwner, so this must be called while the fragment's view exists.
     */
    fun retrievePendingCoDriverRequestCount() {
        viewModel.retrievePendingCoDriverRequestsCount(viewLifecycleOwner)
    }

    /**
     * Defaults to including reassigned logs; the pending-log push passes false.
     */
    fun checkForPendingLogs(checkReassignedLogs: Boolean = true) {
        viewModel.checkForPendingLogs(checkReassignedLogs)
    }

    /**
     * Moves the home screen's bottom navigation to the logs tab.
     */
    override fun onClickPendingLogWarning() {
        (containerActivity as HomeActivity?)?.selectBottomNavItem(R.id.menu_logs)
    }

    /**
     * Does nothing when the fragment is not attached to a context.
     */
    private fun showStatusChangeBlockedToast() {
        context?.let { it.showToast(getString(R.string.cannot_switch_status_ui_blocked)) }
    }
}
