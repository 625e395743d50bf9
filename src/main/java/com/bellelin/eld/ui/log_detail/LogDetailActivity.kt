/*
 * Shows one daily log loaded by the "LOG_ID" extra and lets the driver sign it, edit it or its
 * chart, or approve or reject a pending log. onCreate sets up views, listeners and LiveData
 * observers before asking the view model for the log, so the first emission finds its observers in
 * place. Each log emission fills the header item and detail rows, stores dailyLogDbId, and then
 * requests oil field exception data; the observer for that data embeds the chart fragment. When an
 * edit screen returns 501, or after signing, approving or rejecting, updateDailyLog reloads the
 * log and sets result 201 for the caller.
 */
package com.bellelin.eld.ui.log_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellelin.controldailylog.ChartPreferenceManager
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.chart.ChartDisplayFragment
import com.bellelin.eld.ui.chart.ChartEditActivity
import com.bellelin.eld.ui.log_edit.LogEditActivity
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogAction
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.gmtToUtc
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.isValidAnnotation
import com.bellelin.eldcore.utils.isValidLocation
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.showSuccessDialog
import com.bellelin.eldcore.utils.trim
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class LogDetailActivity : BaseActivity() {

    /**
     * Koin-provided view model; it owns the loaded DailyLog and every network call made from this
     * screen.
     */
    private val viewModel: LogDetailViewModel by viewModel()

    /**
     * Zero means no log has been displayed yet. It is set only in displayLogDetails from the
     * loaded log, not from the intent extra, and the chart, refresh and oil field paths test it
     * before acting.
     */
    var dailyLogDbId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_detail)

        // Both checks run before the views are built, on every creation of the activity.
        checkRequiredPermissionAndGpsEnable()
        checkRequiredPermissionsAndBatteryOptimizationDisabled()

        setToolBar()
        setupViews()
        setUpListeners()
        setObservers()

        // A missing extra reads as 0, and then no log is requested, so the screen keeps its layout
        // defaults and dailyLogDbId stays 0.
        val logId = intent.getLongExtra("LOG_ID", 0)
        if (logId != 0L) {
            viewModel.retrieveLogDetails(logId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so the GPS receiver is only active while
        // the screen is visible.
        registerGpsBroadcastListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Chart/log edit screens report an updated daily log with result code 501
        if (requestCode == 500 && resultCode == 501) {
            // A zero id means no log was ever shown, so there is nothing to reload.
            if (dailyLogDbId != 0L) {
                updateDailyLog()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastListener()
    }

    private fun setObservers() {
        // Null emissions are ignored. Otherwise the header item and the detail rows are both
        // redrawn on every reload.
        viewModel.observeLogDetails().observe(this) { dailyLog ->
            dailyLog?.let {
                setLogItem(dailyLog)
                displayLogDetails(dailyLog)
            }
        }

        // The flag is saved before the chart fragment is started, so it is already stored when the
        // fragment is created. Because displayLogDetails requests this data on every reload, the
        // chart is re-embedded each time the log refreshes.
        viewModel.observeOilFieldException().observe(this) { isOilFieldException ->
            ChartPreferenceManager.setIsOilFieldException(this, isOilFieldException)

            if (dailyLogDbId > 0) {
                val args = Bundle()
                args.putLong("extra_log_id", dailyLogDbId)
                startFragmentFromRoot(
                    ChartDisplayFragment::class.java,
                    args,
                    R.id.frame_chart
                )
            }
        }

        // On SUCCESS the log is reloaded first and the dialog then decides what comes next. For
        // approval it runs a document sync and the screen stays open; for rejection it closes the
        // screen. viewModel.action is read to tell which of the two requests finished.
        viewModel.observeApproveReject().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoader()
                    updateDailyLog()
                    showSuccessDialog(
                        resource.message.orEmpty()
                    ) {
                        if (viewModel.action == ApproveDailyLogAction.Approve) {
                            ELDManager.syncDocuments(this, true) {}
                        } else {
                            finish()
                        }
                    }
                }

                Status.ERROR -> {
                    hideLoader()
                    showErrorDialog(
                        message = resource.message.orEmpty()
                    ) {}
                }

                Status.LOADING -> showLoader()
                else -> {}
            }
        }
    }

    private fun setUpListeners() {
        // The chart editor opens only after a log id is known. It uses request code 500, so a 501
        // result triggers a reload in onActivityResult.
        findViewById<FrameLayout>(R.id.frame_chart).setOnClickListener {
            if (dailyLogDbId > 0) {
                val intent = Intent(this, ChartEditActivity::class.java)
                intent.putExtra("extra_log_id", dailyLogDbId)
                startActivityForResult(intent, 500)
            }
        }
        findViewById<MaterialButton>(R.id.btn_log_reject).setOnClickListener {
            showApproveRejectDialog(ApproveDailyLogAction.Reject)
        }
        findViewById<MaterialButton>(R.id.btn_log_approve).setOnClickListener {
            showApproveRejectDialog(ApproveDailyLogAction.Approve)
        }
        findViewById<ConstraintLayout>(R.id.layout_log_info).setOnClickListener {
            // Falls back to the default text when no log is loaded or the log has no annotation.
            val annotation = viewModel.getDailyLog()?.annotation
                ?: getString(R.string.dailylog_annotation_default_value)
            showOkDialog(message = annotation, action = {})
        }
        findViewById<ConstraintLayout>(R.id.layout_log_edit).setOnClickListener {
            val intent = Intent(this, LogEditActivity::class.java)
            intent.putExtra("LOG_ID", dailyLogDbId)
            startActivityForResult(intent, 500)
        }
        findViewById<ConstraintLayout>(R.id.layout_log_sign).setOnClickListener {
            // The location field is prefilled with the latest known address and must pass
            // isValidLocation before agree is accepted. The view model takes an error callback and
            // a result callback, and both of them hide the loader.
            InputTextDialog(
                activity = this,
                subtitle = getString(R.string.dailylog_sign_dialog_subtitle),
                hint = getString(R.string.dailylog_sign_dialog_location_hint),
                inputText = ELDManager.getLatestLocationAddress(this),
                positiveActionText = resources.getString(R.string.dailylog_sign_agree_text),
                negativeActionText = resources.getString(R.string.dailylog_sign_not_agree_text),
                inputErrorText = getString(R.string.dailylog_sign_location_error_text),
                textValidation = { it.isValidLocation() },
                positiveAction = {
                    showLoader()
                    viewModel.signingDailyLog(it,
                        { errorMessage ->
                            hideLoader()
                            // A null error message only hides the loader and shows no dialog.
                            errorMessage?.let {
                                showErrorDialog(message = errorMessage) {}
                            }
                        })
                    {result ->
                        hideLoader()
                        // call DocumentSync for daily log.
                        ELDManager.syncDocuments(this, true) {}

                        // Document sync runs whenever the result callback fires, but the log is
                        // reloaded only when the result is non-null.
                        result?.let {
                            // update daily log after signing API call successfully.
                            updateDailyLog()
                        }
                    }
                }
            ).show()
        }
    }

    /**
     * Approval asks for a location prefilled with the latest address, and rejection asks for an
     * annotation with no prefill. Exactly one of location and annotation is passed non-null. The
     * loader and the outcome are handled by the approve/reject observer.
     */
    private fun showApproveRejectDialog(action: ApproveDailyLogAction) {

        if (action == ApproveDailyLogAction.Approve) {
            // Create an instance of InputTextDialog and display it
            InputTextDialog(
                activity = this,
                title = getString(R.string.approve_log_alert_title),
                hint = getString(R.string.approve_reject_location_hint),
                inputText = ELDManager.getLatestLocationAddress(this),
                inputErrorText = getString(R.string.location_error_text),
                positiveActionText = getString(R.string.agree),
                negativeActionText = getString(R.string.not_ready),
                textValidation = {
                    it.isValidLocation()
                },
                positiveAction = { location ->
                    viewModel.approveRejectLog(action, location, null)
                }
            ).show()
        } else {
            InputTextDialog(
                activity = this,
                title = getString(R.string.reject_log_alert_title),
                hint = getString(R.string.approve_reject_annotation_hint),
                inputErrorText = getString(R.string.annotation_validation_error),
                positiveActionText = getString(R.string.agree),
                negativeActionText = getString(R.string.not_ready),
                textValidation = {
                    it.isValidAnnotation()
                },
                positiveAction = { annotation ->
                    viewModel.approveRejectLog(action, null, annotation)
                }
            ).show()
        }
    }

    /**
     * Sets the header item's visibility and enabled state from the log's day, pending flag and
     * status.
     */
    private fun setLogItem(dailyLog: DailyLog) {
        val containerView = findViewById<View>(R.id.layout_item_log)
        dailyLog.day?.let { day ->
            containerView.findViewById<AppCompatTextView>(R.id.tv_day_value).text =
                DateUtils.getDayFromDate(day)
            containerView.findViewById<AppCompatTextView>(R.id.tv_date_value).text =
                DateUtils.getMonthAndDateFromDate(day)
        }

        // The date test compares strings, so it relies on day using the same YYYY_MM_DD format. If
        // day equals today's formatted date in DateUtils' time zone, signing is hidden. A null day
        // never equals it, so a non-pending log with no day still shows the sign option.
        val logDate = dailyLog.day
        val currentDate = DateUtils.getDateStr(Calendar.getInstance(DateUtils.getTimeZone()), DateUtils.FORMAT.YYYY_MM_DD)
        val isSignEnable = logDate != currentDate && !dailyLog.isPending

        // We enable the log signing only for the past date logs.
        if (isSignEnable)
            containerView.findViewById<ConstraintLayout>(R.id.layout_log_sign).visible()
        else
            containerView.findViewById<ConstraintLayout>(R.id.layout_log_sign).gone()

        // A pending log shows the pending text, the approve/reject bar and the info row, and hides
        // edit. A non-pending log shows the reverse.
        if (dailyLog.isPending) {
            // Show pending text for the pending dailylog
            containerView.findViewById<AppCompatTextView>(R.id.tv_log_pending_text).visible()
            findViewById<ConstraintLayout>(R.id.cl_approve_reject).visible()
            // Hide the log edit layout for the pending dailylog
            containerView.findViewById<ConstraintLayout>(R.id.layout_log_edit).gone()
            containerView.findViewById<ConstraintLayout>(R.id.layout_log_info).visible()
        } else {
            // Hide pending text for non-pending dailylog
            containerView.findViewById<AppCompatTextView>(R.id.tv_log_pending_text).gone()
            findViewById<ConstraintLayout>(R.id.cl_approve_reject).gone()
            // Show the log edit layout for the non-pending dailylog
            containerView.findViewById<ConstraintLayout>(R.id.layout_log_edit).visible()
            containerView.findViewById<ConstraintLayout>(R.id.layout_log_info).gone()
        }

        // Visibility and enabled state are separate. For example, a signed past log is non-pending
        // with a different day, so its sign row is visible but dimmed and unclickable.
        val enableAction = dailyLog.status != DailyLogStatus.SIGNED.value && !dailyLog.isPending
        // Enable/disable the signing option
        enableSigning(enableAction)
        // Enable/disable the edit option
        enableEditing(enableAction)
    }

    private fun setToolBar() {
        val toolbarLayout = findViewById<View>(R.id.layout_toolbar)
        setupCommonToolbar(
            view = toolbarLayout,
            title = getString(R.string.log_detail_title),
            showBackButton = true,
            onBackClick = {
                onBackPressed()
            }
        )
    }

    private fun setupViews() {
        // Decided once at creation from the view model, not recomputed for each loaded log.
        val showTrailerTexts = viewModel.showTrailerDetails()
        findViewById<AppCompatTextView>(R.id.tv_trailer_text).visibility =
            if (showTrailerTexts) View.VISIBLE else View.GONE
        findViewById<AppCompatCheckedTextView>(R.id.tv_trailer_value).visibility =
            if (showTrailerTexts) View.VISIBLE else View.GONE
    }

    /**
     * Result 201 tells the caller the log may have changed. The reload uses the stored id, and its
     * emission redraws the screen through the details observer.
     */
    fun updateDailyLog() {
        setResult(201)
        viewModel.retrieveLogDetails(dailyLogDbId)
    }

    private fun displayLogDetails(dailyLog: DailyLog) {
        // A null id leaves the previous value in place.
        dailyLog.dailyLogDbId?.let {
            dailyLogDbId = it
        }

        // driver name
        dailyLog.driverName?.let {
            // Each text row follows the same rule: a non-null value that passes isValid is shown,
            // and anything else becomes "-".
            if (it.isValid()) findViewById<AppCompatCheckedTextView>(R.id.tv_driver_value).text = it
            else findViewById<AppCompatCheckedTextView>(R.id.tv_driver_value).text = "-"
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_driver_value).text = "-"
        }

        // co-driver name
        setCoDriverName(dailyLog)

        // carrier name
        dailyLog.carrierName?.let {
            if (it.isValid())
                findViewById<AppCompatCheckedTextView>(R.id.tv_carrier_value).text = it
            else
                findViewById<AppCompatCheckedTextView>(R.id.tv_carrier_value).text = "-"
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_carrier_value).text = "-"
        }

        // vehicle name
        findViewById<AppCompatCheckedTextView>(R.id.tv_vehicle_value).text =
            dailyLog.getAllVehicleNames() ?: "-"

        // trailer name
        findViewById<AppCompatCheckedTextView>(R.id.tv_trailer_value).text =
            dailyLog.getAllTrailerNames() ?: "-"

        // from location
        dailyLog.fromLocation?.let {
            if (it.isValid())
                findViewById<AppCompatCheckedTextView>(R.id.tv_from_value).text = it
            else
                findViewById<AppCompatCheckedTextView>(R.id.tv_from_value).text = "-"
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_from_value).text = "-"
        }

        // to location
        dailyLog.toLocation?.let {
            if (it.isValid())
                findViewById<AppCompatCheckedTextView>(R.id.tv_to_value).text = it
            else
                findViewById<AppCompatCheckedTextView>(R.id.tv_to_value).text = "-"
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_to_value).text = "-"
        }

        // main office location
        var mainOffice =
            if (!dailyLog.mainOffice.isNullOrEmpty() && dailyLog.status != DailyLogStatus.INCOMPLETE.value) {
                // The log's own main office is used only when it is non-empty and the status is
                // not INCOMPLETE. Otherwise the company address from the view model is shown, and
                // it may itself be null, which gives "-".
                dailyLog.mainOffice
            } else {
                viewModel.getCompanyAddress()
            }
        mainOffice?.let {
            if (it.isValid()) {
                findViewById<AppCompatCheckedTextView>(R.id.tv_main_value).text =
                    mainOffice
            } else {
                findViewById<AppCompatCheckedTextView>(R.id.tv_main_value).text = "-"
            }
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_main_value).text = "-"
        }

        // home terminal address
        var terminal =
            if (!dailyLog.terminal.isNullOrEmpty()) dailyLog.terminal else viewModel.getCompanyAddress()
        // Unlike the main office, the terminal falls back to the company address whenever it is
        // null or empty, whatever the status.
        terminal?.let {
            if (it.isValid()) {
                findViewById<AppCompatCheckedTextView>(R.id.tv_home_value).text = terminal
            } else {
                findViewById<AppCompatCheckedTextView>(R.id.tv_home_value).text = "-"
            }
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_home_value).text = "-"
        }

        // shipping document numbers
        dailyLog.shippingDocs?.let {
            if (it.isValid())
                findViewById<AppCompatCheckedTextView>(R.id.tv_ship_docs_value).text = it
            else
                findViewById<AppCompatCheckedTextView>(R.id.tv_ship_docs_value).text = "-"
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_ship_docs_value).text = "-"
        }

        // notes
        dailyLog.notes?.let {
            if (it.isValid())
                findViewById<AppCompatCheckedTextView>(R.id.tv_notes_value).text = it
            else
                findViewById<AppCompatCheckedTextView>(R.id.tv_notes_value).text = "-"
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_notes_value).text = "-"
        }

        // time zone
        dailyLog.timeZone?.gmtToUtc()?.let { utcTimeZone ->
            if (utcTimeZone.isValid()) {
                // The stored zone is converted with gmtToUtc before validation. A null from either
                // the field or the conversion shows "-".
                findViewById<AppCompatCheckedTextView>(R.id.tv_time_zone_value).text = utcTimeZone
            } else {
                findViewById<AppCompatCheckedTextView>(R.id.tv_time_zone_value).text = "-"
            }
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_time_zone_value).text =
                "-"
        }

        // deferral details
        dailyLog.deferralStatus?.let {
            // A remark is shown only when the deferral status is non-zero and the deferred time is
            // non-null and non-zero. For example, status 0 with any time shows "-".
            if (it != 0 && dailyLog.deferredTime != null && dailyLog.deferredTime != 0.0) {
                findViewById<AppCompatCheckedTextView>(R.id.tv_remark_value).text =
                    viewModel.getDeferredTimeRemark(
                        dailyLog.deferralStatus,
                        dailyLog.deferredTime
                    )
            } else {
                findViewById<AppCompatCheckedTextView>(R.id.tv_remark_value).text = "-"
            }
        } ?: kotlin.run {
            findViewById<AppCompatCheckedTextView>(R.id.tv_remark_value).text = "-"
        }

        // oil field exception
        viewModel.getOilFieldExceptionData()
    }

    /**
     * Merges coDriverNames, a comma-separated list, with the separate first and last name fields.
     * For example, list "A B,C D" with first "E" and last "F" becomes "E F,A B,C D", which is
     * shown as "E F, A B, C D". The check is a substring test, so first "A" and last "B" add
     * nothing to a list that already contains "A B".
     */
    private fun setCoDriverName(dailyLog: DailyLog) {
        // Co-driver name
        var coDriverName = dailyLog.coDriverNames ?: ""
        // Get co-driver name from co-driver separate fields also and verify co-driver names.
        val coDriverName1 = "${dailyLog.codriverFirstName ?: ""} ${dailyLog.codriverLastName ?: ""}"
            .trim()
        // Prepended only when the joined name passes isValid and is not already in the list.
        if (coDriverName1.isValid() && !coDriverName.contains(coDriverName1)) {
            val coDriverName2 = coDriverName
            coDriverName = "$coDriverName1,$coDriverName2"
        }

        // Entries that fail isValid are dropped after splitting, so empty slots from leading
        // commas do not show.
        if (coDriverName.isValid()) {
            findViewById<AppCompatCheckedTextView>(R.id.tv_co_driver_value).text =
                coDriverName.split(",")
                    .filter { it.isValid() }
                    .joinToString(", ").trim(",")
        } else {
            findViewById<AppCompatCheckedTextView>(R.id.tv_co_driver_value).text = "-"
        }
    }

    /**
     * A disabled sign row stops taking clicks and its icon and label are dimmed to 0.4 alpha; 1
     * restores them.
     */
    private fun enableSigning(enable: Boolean) {
        val containerView = findViewById<View>(R.id.layout_item_log)
        containerView.findViewById<ConstraintLayout>(R.id.layout_log_sign).isEnabled = enable
        // This runs after setOnClickListener has set the row clickable, so setting it here decides
        // whether taps reach the listener.
        containerView.findViewById<ConstraintLayout>(R.id.layout_log_sign).isClickable = enable
        containerView.findViewById<AppCompatImageView>(R.id.iv_sign).isEnabled = enable
        containerView.findViewById<AppCompatTextView>(R.id.tv_log_sign_text).isEnabled = enable

        val alpha = if (enable) 1f else 0.4f
        containerView.findViewById<AppCompatImageView>(R.id.iv_sign).alpha = alpha
        containerView.findViewById<AppCompatTextView>(R.id.tv_log_sign_text).alpha = alpha
    }

    /**
     * Same pattern for the edit row: when disabled, taps no longer open LogEditActivity and the
     * icon and label are dimmed to 0.4 alpha.
     */
    private fun enableEditing(enable: Boolean) {
        val containerView = findViewById<View>(R.id.layout_item_log)
        containerView.findViewById<ConstraintLayout>(R.id.layout_log_edit).isEnabled = enable
        containerView.findViewById<ConstraintLayout>(R.id.layout_log_edit).isClickable = enable
        containerView.findViewById<AppCompatImageView>(R.id.iv_edit).isEnabled = enable
        containerView.findViewById<AppCompatTextView>(R.id.tv_log_edit_text).isEnabled = enable

        val alpha = if (enable) 1f else 0.4f
        containerView.findViewById<AppCompatImageView>(R.id.iv_edit).alpha = alpha
        containerView.findViewById<AppCompatTextView>(R.id.tv_log_edit_text).alpha = alpha
    }
}
