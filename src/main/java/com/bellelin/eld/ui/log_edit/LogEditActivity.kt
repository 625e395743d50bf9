/*
 * Shows one daily log for editing and writes the driver's changes back through LogEditViewModel.
 * onCreate reads the LOG_ID extra and asks the view model to retrieve that log. The log-details
 * observer stores the log in the view model, marks it loaded, and fills the header and fields. The
 * trailer field opens a dialog whose text is kept in newAdditionalTrailers. Save checks the notes,
 * copies the field values into viewModel.dailyLog and calls saveDailyLogToDB; the isSave observer
 * then sets result 501 and finishes, showing an offline notice first when there is no network.
 */
package com.bellelin.eld.ui.log_edit

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.isValidTrailerInput
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.trim
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject

class LogEditActivity : BaseActivity() {

    private val viewModel: LogEditViewModel by inject()

    private var dbLogId: Long = 0
    /**
     * Text of the additional trailers. It is seeded from the loaded log, replaced by each
     * confirmed dialog input, used to prefill the dialog, and written to the log on save.
     */
    private var newAdditionalTrailers = ""
    /**
     * Guards every read of viewModel.dailyLog, which is usable only after the log-details observer
     * has stored a log.
     */
    private var isLogLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_edit)

        checkRequiredPermissionAndGpsEnable()
        checkRequiredPermissionsAndBatteryOptimizationDisabled()

        setToolBar()
        setupViews()
        setObservers()
        setListeners()

        // A missing extra gives 0, so nothing is retrieved and isLogLoaded stays false. Save then
        // stops after the notes check.
        val dailyLogId = intent.getLongExtra("LOG_ID", 0)
        if (dailyLogId != 0L) {
            viewModel.retrieveLogDetails(dailyLogId)
        }
    }

    private fun setupViews() {
        // The trailer label and the trailer field are shown or hidden together.
        val showTrailerDetails = viewModel.showTrailerDetails()
        findViewById<AppCompatTextView>(R.id.tv_trailers_text).visibility =
            if (showTrailerDetails) View.VISIBLE else View.GONE
        findViewById<CustomEditText>(R.id.tv_trailers_field).visibility =
            if (showTrailerDetails) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // This is paired with the unregister in onStop, so the GPS receiver is only registered
        // while the screen is visible.
        registerGpsBroadcastListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastListener()
    }

    private fun setToolBar() {
        val toolbarView = findViewById<View>(R.id.layout_toolbar)
        setupCommonToolbar(toolbarView, getString(R.string.log_edit_title), true, onBackClick = {
            onBackPressed()
        })
    }

    private fun setObservers() {
        viewModel.observeLogDetails().observe(this) { thisLog ->
            if (thisLog != null) {
                // A null database id becomes 0.
                dbLogId = thisLog.dailyLogDbId ?: 0

                // The log is stored before isLogLoaded is set, so later reads of
                // viewModel.dailyLog see this log.
                viewModel.setDailyLogObject(thisLog)
                isLogLoaded = true
                setupLogHeader(thisLog)
                displayLogDetails(thisLog)
            }
        }

        // After an update the log is fetched again by the returned id. The offline dialog does not
        // block that fetch, and result 501 tells the caller the log changed.
        viewModel.updatedDailyLogId.observe(this) { updatedDailyLogId ->
            if (!ConnectionUtils.isNetworkAvailable(this@LogEditActivity)) {
                val message = resources.getString(R.string.log_edit_offline_message)
                showOkDialog(message = message, action = { })
            }

            viewModel.retrieveLogDetails(updatedDailyLogId)
            setResult(501)
        }

        viewModel.isSave.observe(this) {
            // The result is set before either path finishes. When offline, finish waits for the OK
            // on the dialog.
            setResult(501)
            if (!ConnectionUtils.isNetworkAvailable(this@LogEditActivity)) {
                val message = resources.getString(R.string.log_edit_offline_message)
                showOkDialog(message = message, action = { finish() })
            } else {
                finish()
            }
        }
    }

    private fun setListeners() {
        findViewById<MaterialButton>(R.id.btn_save).setOnClickListener {
            updateDailyLogObject()
        }

        findViewById<CustomEditText>(R.id.tv_trailers_field).setOnClickListener {
            // Trailers cannot be added when the view model refuses. The dialog is not opened in
            // that case.
            if (!viewModel.canAddTrailers()) {
                val message = getString(R.string.log_edit_non_vehicle_add_trailer_warning)
                showErrorDialog(message = message) { }
                return@setOnClickListener
            }

            // The dialog opens prefilled with newAdditionalTrailers, so a second entry replaces
            // the earlier input rather than adding to it.
            InputTextDialog(
                this@LogEditActivity,
                getString(R.string.add_trailer_dialog_title),
                getString(R.string.add_trailer_dialog_subtitle),
                inputText = newAdditionalTrailers,
                positiveActionText = getString(R.string.add_trailer_dialog_positive_action_text),
                negativeActionText = getString(R.string.add_trailer_dialog_negative_action_text),
                inputErrorText = getString(R.string.add_trailer_dialog_error),
                textValidation = { input -> input.isValidTrailerInput() },
                positiveAction = {
                    // Existing trailers first, followed by the newly entered ones
                    val trailerNames = if (isLogLoaded) viewModel.dailyLog.trailerNames else null
                    var newTrailers = ""

                    if (trailerNames != null) {
                        // The separator is added only when names exist. For example, names "T1"
                        // and input "T2" give "T1,T2" before the imported trim(",") is applied.
                        newTrailers = "$trailerNames,"
                    }

                    newAdditionalTrailers = it?.trim().toString()
                    newTrailers = (newTrailers + it?.trim()).trim(",")
                    findViewById<CustomEditText>(R.id.tv_trailers_field).setText(newTrailers)
                }
            ).show()
        }
    }

    private fun setupLogHeader(thisLog: DailyLog) {
        findViewById<View>(R.id.layout_log_detail_header)
        // The header is filled only when the log has a day.
        thisLog.day?.let { day ->
            findViewById<AppCompatTextView>(R.id.tv_header_day_value).text = DateUtils.getDayFromDate(day)
            findViewById<AppCompatTextView>(R.id.tv_header_date_value).text = DateUtils.getMonthAndDateFromDate(day)
        }
    }

    private fun displayLogDetails(thisLog: DailyLog) {

        thisLog.driverName?.let {
            findViewById<CustomEditText>(R.id.tv_driver_field).setText(it)
        }

        // Names are joined with a space. First "Ann" and last "Lee" give "Ann Lee", and only "Lee"
        // gives " Lee". With neither name the field is cleared.
        var coDriverName = ""
        thisLog.codriverFirstName?.let {
            coDriverName += it
        }
        thisLog.codriverLastName?.let {
            coDriverName = "$coDriverName $it"
        }
        findViewById<CustomEditText>(R.id.tv_co_driver_field).setText(coDriverName)

        thisLog.carrierName?.let {
            findViewById<CustomEditText>(R.id.tv_carrier_field).setText(it)
        }

        // vehiclesList takes priority. If it is present but fails isValid, the field is left
        // unchanged and vehicleName is not used.
        if (thisLog.vehiclesList != null) {
            if (thisLog.vehiclesList!!.isValid()) {
                findViewById<CustomEditText>(R.id.tv_vehicles_field).setText(thisLog.vehiclesList)
            }
        } else {
            thisLog.vehicleName?.let {
                findViewById<CustomEditText>(R.id.tv_vehicles_field).setText(it)
            }
        }

        // Additional trailers come first and trailer names second, the reverse of the dialog's
        // order. For example, "A" and "B" give "A, B". Names that fail isValid leave "A, " for the
        // trims below.
        var additionalTrailers = ""

        thisLog.additionalTrailers?.let {
            additionalTrailers += it
            // This seeds the dialog text and the value that is saved.
            newAdditionalTrailers = it
        }

        thisLog.trailerNames?.let {
            if (additionalTrailers.isNotEmpty()) {
                additionalTrailers += ", "
            }

            if (it.isValid()) {
                additionalTrailers += it
            }
        }

        findViewById<CustomEditText>(R.id.tv_trailers_field).setText(additionalTrailers.trim().trim(","))

        thisLog.fromLocation?.let {
            findViewById<CustomEditText>(R.id.tv_from_field).setText(it)
        }

        thisLog.toLocation?.let {
            findViewById<CustomEditText>(R.id.tv_to_field).setText(it)
        }

        thisLog.mainOffice?.let {
            findViewById<CustomEditText>(R.id.tv_main_field).setText(it)
        }

        // Home terminal falls back to the main office when no valid terminal is set
        var hometerminal = false
        // A valid terminal is shown. An invalid one falls back to mainOffice here, and a null
        // terminal leaves the flag false for the fallback below.
        thisLog.terminal?.let {
            if (it.isValid()) {
                hometerminal = true
                findViewById<CustomEditText>(R.id.tv_home_field).setText(it)
            } else {
                thisLog.mainOffice?.let {
                    hometerminal = true
                    findViewById<CustomEditText>(R.id.tv_home_field).setText(it)
                }
            }
        }

        if (!hometerminal) {
            thisLog.mainOffice?.let {
                findViewById<CustomEditText>(R.id.tv_home_field).setText(it)
            }
        }

        thisLog.shippingDocs?.let {
            findViewById<CustomEditText>(R.id.tv_ship_docs_field).setText(it)
        }
    }

    private fun updateDailyLogObject() {
        // Notes must pass isValid and be 4 to 60 characters long, counted before trimming. For
        // example, "ab" is rejected and a 60-character note is accepted. This check runs even when
        // no log has loaded.
        if (!findViewById<CustomEditText>(R.id.tv_notes_field).text.toString().isValid()
            || findViewById<CustomEditText>(R.id.tv_notes_field).text.toString().length < 4
            || findViewById<CustomEditText>(R.id.tv_notes_field).text.toString().length > 60
        ) {
            val message2 = resources.getString(R.string.log_edit_notes_error)
            showErrorDialog(message = message2) { }
            return
        }

        // Without a loaded log, save does nothing and shows no message.
        if (!isLogLoaded) return
        // The view model's own object is changed in place. Trailer names are not written back;
        // only additionalTrailers is.
        val dailyLogObject = viewModel.dailyLog

        val fromLocation = findViewById<CustomEditText>(R.id.tv_from_field).text.toString().trim()
        dailyLogObject.fromLocation = fromLocation

        val toLocation = findViewById<CustomEditText>(R.id.tv_to_field).text.toString().trim()
        dailyLogObject.toLocation = toLocation

        val shippingNumber = findViewById<CustomEditText>(R.id.tv_ship_docs_field).text.toString().trim()
        dailyLogObject.shippingDocs = shippingNumber

        val notes = findViewById<CustomEditText>(R.id.tv_notes_field).text.toString().trim()

        dailyLogObject.notes = notes

        dailyLogObject.additionalTrailers = newAdditionalTrailers

        // Completion is reported through the isSave observer set up in setObservers.
        viewModel.saveDailyLogToDB(false)
    }
}
