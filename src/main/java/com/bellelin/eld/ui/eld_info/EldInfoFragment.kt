/*
 * Shows live readings from the ELD hardware (speed, odometer, engine hours and connection status)
 * and offers actions to email zipped log files, run a firmware update and request an odometer
 * offset. Readings arrive through view-model observers that write straight into the text views.
 * The eldStatus field keeps the last connection state, which gates the odometer action and is
 * passed into the firmware request. A firmware update starts at the button and then continues only
 * through the alert, confirmation and progress observers, each of which hides the loader shown by
 * the button.
 */
package com.bellelin.eld.ui.eld_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.baseviews.CustomProgressDialog
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.models.settings.DistanceUnit
import com.bellelin.eldcore.models.settings.HardwareType
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.visible
import kotlinx.android.synthetic.main.fragment_eld_info.*
import org.koin.android.ext.android.inject

class EldInfoFragment : BaseFragment() {

    companion object {
        val TAG = EldInfoFragment::class.java.name

        fun newInstance() = EldInfoFragment()
    }

    private val viewModel: EldInfoViewModel by inject()
    /**
     * Non-null only between a Started progress event and the following Completed or Failed event.
     */
    private var firmwareUpdateDialog: CustomProgressDialog? = null
    /**
     * Starts as Disconnected, so the odometer button shows an error until the status observer
     * reports Connected; only these two values are ever stored.
     */
    private var eldStatus: HwConnectionStatus = HwConnectionStatus.Disconnected

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_eld_info, container, false)
    }

    /**
     * The order matters: toolbar, views, listeners and observers all use the inflated layout's
     * views, which exist only after onCreateView has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        setupViews()
        setListeners()
        setObservers()
    }

    private fun setupViews() {
        // A null hardware type gives null here, which is not PT30, so the odometer button is
        // hidden in that case too.
        val hardwareType = viewModel.getHardwareType()?.let { HardwareType.get(it) }
        if (hardwareType != HardwareType.PT30) {
            btn_update_odometer.visibility = View.GONE
        }
        // The labels are replaced only for kilometres; for any other unit the layout's own text
        // stays.
        if (viewModel.getDistanceUnitOfUser() == DistanceUnit.Kilometers) {
            tv_speed_text.text = getString(R.string.eld_info_speed_title_kmph)
            tv_odometer_text.text = getString(R.string.eld_info_odometer_km_title)
        }

        btn_info?.apply {
            if (viewModel.hasFaqBot()) visible() else gone()
        }
    }

    private fun setToolBar() {
        (containerActivity as MoreItemActivity?)?.let {
            it.setupCommonToolbar(
                layout_toolbar, getString(R.string.eld_info_title), true, {
                    it.onBackPressed()
                })
        }
    }

    private fun setListeners() {
        // Collects the log files, shows the loader while they are zipped, then hides it and opens
        // an email with the archive and a fixed subject.
        btn_report_issue.setOnClickListener {
            (containerActivity as MoreItemActivity?)?.run {
                val listOfLogFiles = LogUtil.getLogFiles(this)
                showLoader()
                FilesHelper.compressFiles(this, listOfLogFiles, "logs.zip") {
                    hideLoader()
                    val subject = this@EldInfoFragment.resources.getString(R.string.report_issue_email_subject)
                    FilesHelper.emailLogList(this, it, subject, "support@vendor.example")
                }
            }
        }
        btn_update_firmware.setOnClickListener {
            // The loader stays up until one of the firmware observers below hides it.
            baseActivity()?.showLoader()
            viewModel.onUpdateFirmware(eldStatus)
        }

        btn_update_odometer.setOnClickListener {
            if (eldStatus == HwConnectionStatus.Connected) {
                containerActivity?.run {
                    (this as MoreItemActivity).showOdometerOffsetSuggestion()
                }
            } else {
                containerActivity?.run {
                    showErrorDialog(message = this@EldInfoFragment.getString(R.string.eld_info_disconnected_odometer_error)) {
                    }
                }
            }
        }

        btn_info.setOnClickListener {
            context?.apply {
                Utils.openBrowser(this, "")
            }
        }
    }

    private fun setObservers() {
        // Read once when the observers are attached, so a unit change takes effect only when the
        // view is created again.
        val isUserUsingKM = viewModel.getDistanceUnitOfUser() == DistanceUnit.Kilometers
        viewModel.observeHardware().observe(viewLifecycleOwner, { hardwareMessage ->
            hardwareMessage?.apply {
                // Each reading is updated only when it is non-null, so a message without speed
                // leaves the previous speed on screen.
                speed?.apply {
                    // Converted with getDistanceBasedOnUnit only when the user uses kilometres;
                    // otherwise the raw value is shown.
                    val speed = if (isUserUsingKM) Utils.getDistanceBasedOnUnit(this.toDouble()) else this.toDouble()
                    tv_speed_value.text = Utils.formatMiles(speed)
                }

                odometer?.apply {
                    val odometer =
                        if (isUserUsingKM) Utils.getDistanceBasedOnUnit(this.toDouble()) else this.toDouble()
                    tv_odometer_value.text = Utils.formatMiles(odometer)
                }
                engineHours?.apply {
                    // Engine hours are never unit-converted, whatever distance unit the user has
                    // set.
                    tv_engine_hours_value.text = Utils.formatMiles(this.toDouble())
                }
            }
        })

        // Any status other than Connected is shown and stored as Disconnected.
        viewModel.observeConnectionStatus().observe(viewLifecycleOwner, {
            if (it == HwConnectionStatus.Connected) {
                eldStatus = HwConnectionStatus.Connected
                tv_status_value.text = getString(R.string.eld_info_connected)
            } else {
                eldStatus = HwConnectionStatus.Disconnected
                tv_status_value.text = getString(R.string.eld_info_disconnected)
            }
        })

        viewModel.observeFirmwareUpdateAlert.observe(viewLifecycleOwner, {
            baseActivity()?.hideLoader()
            containerActivity?.run {
                // The pair carries two string resource ids, first the title and then the message.
                showOkDialog(
                    this@EldInfoFragment.getString(it.first),
                    this@EldInfoFragment.getString(it.second),
                    {})
            }
        })

        viewModel.observeFirmwareUpdateConfirmation.observe(viewLifecycleOwner, {
            baseActivity()?.hideLoader()
            // Update calls onUpdateFirmwareConfirmed, and Cancel does nothing.
            baseActivity()?.showAlertDialog(
                getString(R.string.firmware_update_available_title),
                getString(R.string.firmware_update_available_message),
                getString(R.string.update) to {
                    viewModel.onUpdateFirmwareConfirmed()
                },
                getString(R.string.cancel) to {})
        })

        viewModel.observeFirmwareUpdateProgress.observe(viewLifecycleOwner, {
            // The loader is hidden on every progress event, not only the first one.
            baseActivity()?.hideLoader()
            when (it.first) {
                SyncStatus.Started -> {
                    showFirmwareUpdateProgressDialog()
                }
                SyncStatus.InProgress -> {
                    // An InProgress event with a null value leaves the dialog unchanged.
                    it.second?.apply {
                        firmwareUpdateDialog?.setProgress(this)
                    }
                }
                SyncStatus.Completed -> {
                    firmwareUpdateDialog?.dismiss()
                    // Cleared so that a later Started event builds a new dialog, and so that stray
                    // InProgress events do nothing.
                    firmwareUpdateDialog = null
                }
                SyncStatus.Failed -> {
                    firmwareUpdateDialog?.dismiss()
                    firmwareUpdateDialog = null
                    baseActivity()?.showErrorDialog(message = getString(R.string.firmware_update_error_while_updating)) {}
                }
                // NotStarted changes nothing on screen apart from hiding the loader above.
                SyncStatus.NotStarted -> {}
            }
        })
    }

    private fun showFirmwareUpdateProgressDialog() {
        // With no context, no dialog is created, and later InProgress events fall on null and are
        // ignored.
        context?.let {
            // If ELDManager returns null, the dialog is not cancelable and shows progress; its
            // cancel action calls ELDManager.cancelFirmwareUpdate.
            firmwareUpdateDialog = CustomProgressDialog(
                it,
                getString(R.string.firmware_update_progress_dialog_title),
                getString(R.string.firmware_update_progress_dialog_sub_title),
                ELDManager.isFirmwareUpdateCancelable() ?: false,
                ELDManager.isFirmwareUpdateProgressAvailable() ?: true,
                { ELDManager.cancelFirmwareUpdate() }
            )
            firmwareUpdateDialog?.show()
        }
    }

}
