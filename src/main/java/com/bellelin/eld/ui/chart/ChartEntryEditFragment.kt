/*
 * Edits one entry of a stored daily log on a chart. The log id and entry position come from the
 * arguments. Once the log arrives, the chart is drawn with read-only and editable ranges, and the
 * fields, driver-status radio buttons and status checkboxes are filled from the selected entry.
 * Moving a chart highlighter or picking a time updates the time fields and the chart through the
 * view model. Checkbox flags are kept in fragment fields and cleared whenever the driver status
 * changes. Save copies the form into the view model, checks location and note, and asks for an
 * annotation. It then chains observers through deleting old data, building and saving the entries,
 * and saving the whole log, before returning to the entry listing.
 */
package com.bellelin.eld.ui.chart

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.bellelin.controldailylog.ChartDriverState
import com.bellelin.controldailylog.DailyLogChart
import com.bellelin.controldailylog.SelectedMarkerView
import com.bellelin.controldailylog.utils.Highlight
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.invisible
import com.bellelin.eldcore.utils.visible
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.isValidAnnotation
import com.michaldrabik.classicmaterialtimepicker.CmtpTimeDialogFragment
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime12
import com.michaldrabik.classicmaterialtimepicker.utilities.setOnTime12PickedListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChartEntryEditFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener,
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The chart found in onViewCreated; every chart-related view model call receives it, and those
     * calls get null if the layout has no such view.
     */
    private var chartEdit: DailyLogChart? = null
    /**
     * Index into the editable dataset built from the log; it picks the entry that is shown and
     * highlighted, and it is passed back to the listing screen. It stays 0 when there are no
     * arguments.
     */
    private var selectedEntryListPosition: Int = 0
    /**
     * Database id of the log to load; it stays 0 when there are no arguments.
     */
    private var dailyLogDbId: Long = 0
    /**
     * Decides which checkbox section is shown and which flags saveUserSelections takes from the
     * form rather than from the stored entry.
     */
    private var driverStatusSelected: DriverStatus = DriverStatus.OffDuty
    private val viewModel by viewModel<ChartDataViewModel>()
    private lateinit var mContext: Context
    private var fragmentView: View? = null
    /**
     * The five flags below mirror the checkboxes. They are loaded from the entry, changed by the
     * checkbox listener and all reset to false when a new driver status is picked.
     */
    private var isPersonalUseChecked: Boolean = false
    private var isOilFieldChecked: Boolean = false
    private var isAgExemptionChecked: Boolean = false
    private var isYardMovesChecked: Boolean = false
    private var isNonDotTripChecked: Boolean = false
    /**
     * Stays null until the first log is observed. onResume uses it as the "already loaded" marker,
     * and the save chain hands it to saveNewEditedEntryToDb.
     */
    private var dailyLogEntries: List<DailyLogEntry>? = null
    /**
     * Set only when the annotation dialog is confirmed, just before saveEntries runs, and then
     * sent with the final save.
     */
    private var annotationString: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The reference is kept so onViewCreated can look up the chart inside this layout.
        fragmentView = inflater.inflate(R.layout.fragment_chart_entry_edit, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chartEdit = fragmentView?.findViewById(R.id.chart_edit)
        // A missing key reads as 0 for both values, so log id 0 and position 0 are used.
        arguments?.let {
            dailyLogDbId = it.getLong("extra_log_id")
            selectedEntryListPosition = it.getInt("extra_entry_position")
        }
        // All three calls use requireView(), which is valid only from this point; observers tied
        // to viewLifecycleOwner also need the view to exist.
        setToolBar()
        setUpListeners()
        setObservers()
    }

    /**
     * The log is fetched on resume only while none has loaded yet, and the observer then builds
     * the chart and fields from it.
     */
    override fun onResume() {
        super.onResume()
        if (dailyLogEntries == null) viewModel.getDailyLog(dailyLogDbId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Each time field opens the picker preset to its own current text. The view model splits text
     * such as a formatted start time into hour, minute and AM/PM, and the boolean tells the picker
     * whether the end time is being changed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_start_time_value -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_start_time_value).text.toString()
                    .trim().let { it ->
                        showTimePickerDialog(
                            false,
                            viewModel.getHourFromStringTime(it),
                            viewModel.getMinuteFromStringTime(it),
                            viewModel.getAmPmFromStringTime(it)
                        )
                    }

            }
            R.id.tv_end_time_value -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_end_time_value).text.toString()
                    .trim().let { it ->
                        showTimePickerDialog(
                            true,
                            viewModel.getHourFromStringTime(it),
                            viewModel.getMinuteFromStringTime(it),
                            viewModel.getAmPmFromStringTime(it)
                        )
                    }

            }
        }
    }

    /**
     * Maps each radio button to a driver status; other ids are ignored. The listener is detached
     * while updateInitialView checks a button in code, so this runs only for user taps.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_dr -> performNewDriverStateSelectionChanges(DriverStatus.Driving)

            R.id.rb_on -> performNewDriverStateSelectionChanges(DriverStatus.OnDuty)

            R.id.rb_of -> performNewDriverStateSelectionChanges(DriverStatus.OffDuty)

            R.id.rb_sb -> performNewDriverStateSelectionChanges(DriverStatus.SleeperBerth)
        }
    }

    /**
     * Personal use, oil field and AG exemption exclude one another, and so do yard moves and
     * non-DOT trip. Unchecking a checked partner fires this listener again with false, which
     * clears that partner's flag. For example, checking personal use while oil field is checked
     * also re-applies the chart with oil field off.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView) {
            // Branches compare the callback's view with each box looked up by id, so each box must
            // have a unique id in this layout.
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_personal_use) -> {
                isPersonalUseChecked = isChecked
                if (isChecked) {
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_oil_field).isChecked = false
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_ag_exemption).isChecked = false
                }
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_oil_field) -> {
                isOilFieldChecked = isChecked
                if (isChecked) {
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_personal_use).isChecked =
                        false
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_ag_exemption).isChecked =
                        false
                }
                // This runs on both check and uncheck, so toggling oil field always re-applies the
                // current state to the chart without rebuilding the checkbox section.
                viewModel.setChartChangesOnDriverStateSelection(
                    chartEdit,
                    driverStatusSelected,
                    driverStatusSelected.value == DriverStatus.OffDuty.value && isOilFieldChecked
                )
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_ag_exemption) -> {
                isAgExemptionChecked = isChecked
                if (isChecked) {
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_oil_field).isChecked = false
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_personal_use).isChecked =
                        false
                }
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_yard_moves) -> {
                isYardMovesChecked = isChecked
                if (isChecked) {
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_non_dot_trip).isChecked = false
                }
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_non_dot_trip) -> {
                isNonDotTripChecked = isChecked
                if (isChecked) {
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_yard_moves).isChecked = false
                }
            }
        }
    }

    /**
     * Every radio, click and checkbox callback is routed to this fragment's own listener methods.
     */
    private fun setUpListeners() {
        requireView().findViewById<RadioGroup>(R.id.rg_driver_states)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tv_start_time_value)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tv_end_time_value)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_personal_use)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_oil_field)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_ag_exemption)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_yard_moves)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_non_dot_trip)
            .setOnCheckedChangeListener(this)
    }

    /**
     * The toolbar's back action calls the activity's onBackPressed, and its right-hand Save button
     * starts the save sequence.
     */
    private fun setToolBar() {
        (containerActivity as ChartEditActivity?)?.let {
            it.setupCommonToolbar(requireView().findViewById(R.id.layout_chart_edit_toolbar),
                resources.getString(R.string.chart_edit_event),
                true,
                { it.onBackPressed() },
                rightBtnText = resources.getString(R.string.save),
                rightBtnAction = { saveButtonClickActions() })
        }
    }

    private fun setObservers() {
        // Null emissions are ignored. Each non-null log replaces the stored entries, redraws the
        // chart and reloads the fields.
        viewModel.observeDailyLog().observe(viewLifecycleOwner) { dailyLog ->
            if (dailyLog != null) {
                dailyLogEntries = dailyLog.dailyLogEntries
                viewModel.setDailyLog(dailyLog)
                // This must run before updateInitialView, which reads dailyLogEntrySelected to
                // fill the form.
                viewModel.setSelectedDailyLogEntry(selectedEntryListPosition)
                context?.let { plotGraphToEdit(it, chartEdit, dailyLog, selectedEntryListPosition) }

                updateInitialView(viewModel.dailyLogEntrySelected.value)
            }
        }

        // Same copy of highlighter times into the text fields as the chart's selection runnable,
        // done here only when the view model emits true.
        viewModel.onChangingHighlighters.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_start_time_value).text =
                    viewModel.getGraphLeftHighlighter(chartEdit)
                requireView().findViewById<AppCompatTextView>(R.id.tv_end_time_value).text =
                    viewModel.getGraphRightHighlighter(chartEdit)
            }
        }
    }

    /**
     * A null entry leaves the form unchanged. A null start or end time sets that field's text to
     * null, and empty location or note strings leave those fields as they are.
     */
    private fun updateInitialView(dailyLogEntry: DailyLogEntry?) {

        dailyLogEntry?.let { dailyLogEntrySelected ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_start_time_value).text =
                dailyLogEntrySelected.startTime?.toInt()?.let {
                    viewModel.getFormattedTime(it)
                }

            requireView().findViewById<AppCompatTextView>(R.id.tv_end_time_value).text =
                dailyLogEntrySelected.endTime?.toInt()?.let {
                    viewModel.getFormattedTime(it)
                }

            dailyLogEntrySelected.location?.let {
                if (it.isNotEmpty()) {
                    // The cursor is moved to the end of the loaded text.
                    requireView().findViewById<CustomEditText>(R.id.tv_edit_location_value)
                        .setText(it)
                    requireView().findViewById<CustomEditText>(R.id.tv_edit_location_value)
                        .setSelection(requireView().findViewById<CustomEditText>(R.id.tv_edit_location_value).text.toString().length)
                }
            }

            dailyLogEntrySelected.note?.let {
                if (it.isNotEmpty()) {
                    requireView().findViewById<CustomEditText>(R.id.tv_edit_notes_value)
                        .setText(it)

                    requireView().findViewById<CustomEditText>(R.id.tv_edit_notes_value)
                        .setSelection(requireView().findViewById<CustomEditText>(R.id.tv_edit_notes_value).text.toString().length)
                }
            }

            // Each flag is overwritten only when the entry holds a value, so a null keeps the
            // current value, which is false on first load.
            dailyLogEntrySelected.personalUse?.let {
                isPersonalUseChecked = it
            }

            dailyLogEntrySelected.oilFieldWaiting?.let {
                isOilFieldChecked = it
            }

            dailyLogEntrySelected.aGExemption?.let {
                isAgExemptionChecked = it
            }

            dailyLogEntrySelected.yardMoves?.let {
                isYardMovesChecked = it
            }

            dailyLogEntrySelected.nonDotTripEnabled?.let {
                isNonDotTripChecked = it
            }

            // If the entry has no driver state, the radio group, the selected status and the
            // checkbox sections are left as they were.
            dailyLogEntrySelected.driverState?.let {
                viewModel.setEditEntryDriverStatus(DriverStatus[it])

                // The listener is removed so that checking a button here does not run
                // performNewDriverStateSelectionChanges, which would reset the flags just loaded
                // and redraw the chart.
                requireView().findViewById<RadioGroup>(R.id.rg_driver_states)
                    .setOnCheckedChangeListener(null)

                // Positions 0, 1 and 2 select On Duty, Driving and Sleeper Berth; any other
                // position selects Off Duty.
                when (ChartDriverState.getDriverStatePosition(viewModel.getChartDriverState(it))) {
                    0 -> requireView().findViewById<AppCompatRadioButton>(R.id.rb_on).isChecked =
                        true
                    1 -> requireView().findViewById<AppCompatRadioButton>(R.id.rb_dr).isChecked =
                        true
                    2 -> requireView().findViewById<AppCompatRadioButton>(R.id.rb_sb).isChecked =
                        true
                    else -> requireView().findViewById<AppCompatRadioButton>(R.id.rb_of).isChecked =
                        true
                }

                requireView().findViewById<RadioGroup>(R.id.rg_driver_states)
                    .setOnCheckedChangeListener(this)
                driverStatusSelected = DriverStatus[it]
                // This keeps every checkbox flag loaded just above, so the checkboxes it shows
                // match the stored entry.
                changeVisibilityOfCheckBoxViews()
            }
        }
    }

    /**
     * Shows the Off Duty options only for Off Duty and the On Duty options only for On Duty, and
     * hides both for any other state. Any box shown here takes the current value of its flag.
     */
    private fun changeVisibilityOfCheckBoxViews() {

        // Both sections start hidden, so at most one is shown after the status branch below.
        requireView().findViewById<ConstraintLayout>(R.id.cl_off_duty_checkbox).gone()
        requireView().findViewById<ConstraintLayout>(R.id.cl_on_duty_checkbox).gone()

        when (driverStatusSelected) {
            DriverStatus.OffDuty -> {
                // The section is shown only if at least one of its options is enabled; otherwise
                // it stays hidden even for Off Duty.
                var show = false
                when {
                    viewModel.isPersonalUseEnabled() -> {
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_personal_use).visible()
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_personal_use).isChecked =
                            isPersonalUseChecked
                        show = true
                    }
                    else -> requireView().findViewById<AppCompatCheckBox>(R.id.cb_personal_use).gone()
                }
                when {
                    viewModel.isAGExemptionEnabled() -> {
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_ag_exemption).visible()
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_ag_exemption).isChecked =
                            isAgExemptionChecked
                        show = true
                    }
                    else -> requireView().findViewById<AppCompatCheckBox>(R.id.cb_ag_exemption).gone()
                }
                when {
                    // Setting isChecked here can fire the checkbox listener. For a checked oil
                    // field box this re-applies the chart with the flag's value.
                    viewModel.isOilFieldEnabled() -> {
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_oil_field).visible()
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_oil_field).isChecked =
                            isOilFieldChecked
                        show = true
                    }
                    else -> requireView().findViewById<AppCompatCheckBox>(R.id.cb_oil_field)
                        .invisible()
                }
                when {
                    show -> requireView().findViewById<ConstraintLayout>(R.id.cl_off_duty_checkbox)
                        .visible()
                    else -> requireView().findViewById<ConstraintLayout>(R.id.cl_off_duty_checkbox).gone()
                }
            }

            DriverStatus.OnDuty -> {
                var show = false
                when {
                    viewModel.isAYardMovesEnabled() -> {
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_yard_moves)
                            .visible()
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_yard_moves).isChecked =
                            isYardMovesChecked
                        show = true
                    }
                    else -> requireView().findViewById<AppCompatCheckBox>(R.id.cb_yard_moves).gone()
                }
                when {
                    viewModel.isNonDotTripEnabled() -> {
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_non_dot_trip)
                            .visible()
                        requireView().findViewById<AppCompatCheckBox>(R.id.cb_non_dot_trip).isChecked =
                            isNonDotTripChecked
                        show = true
                    }
                    else -> requireView().findViewById<AppCompatCheckBox>(R.id.cb_non_dot_trip)
                        .gone()
                }
                when {
                    show -> requireView().findViewById<ConstraintLayout>(R.id.cl_on_duty_checkbox)
                        .visible()
                    else -> requireView().findViewById<ConstraintLayout>(R.id.cl_on_duty_checkbox)
                        .gone()
                }
            }
            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_off_duty_checkbox).gone()
                requireView().findViewById<ConstraintLayout>(R.id.cl_on_duty_checkbox).gone()
            }
        }
    }

    /**
     * Selections are copied into the view model first because the validation below checks the
     * location and note values stored there.
     */
    private fun saveButtonClickActions() {
        saveUserSelections()
        checkValidations()
    }

    /**
     * The checks stop at the first failure, location before note. A failure shows an alert with
     * code 1 or 2, which showAlertActions uses to focus the right field. The annotation dialog,
     * and so the save, is reached only when both pass.
     */
    private fun checkValidations() {
        when {
            //Location
            !viewModel.isValidLocation() ->
                showAlert(
                    mContext.getString(R.string.chart_edit_invalid_location_title),
                    mContext.getString(R.string.chart_edit_invalid_location_message),
                    1
                )
            //Notes
            !viewModel.isValidNote() ->
                showAlert(
                    mContext.getString(R.string.chart_edit_invalid_note_title),
                    mContext.getString(R.string.chart_edit_invalid_note_message),
                    2
                )
            //Annotation
            else -> showAnnotationDialog()
        }
    }

    /**
     * Input is accepted only when isValidAnnotation holds for it. On confirm, the text is stored
     * before saveEntries reads it for the final save.
     */
    private fun showAnnotationDialog() {
        InputTextDialog(
            mContext as Activity,
            mContext.getString(R.string.chart_annotation_title),
            null,
            mContext.getString(R.string.chart_edit_annotation_message),
            null,
            mContext.getString(R.string.chart_annotation_button_right),
            mContext.getString(R.string.add_trailer_dialog_negative_action_text),
            mContext.getString(R.string.chart_edit_annotation_error_message),
            { it.isValidAnnotation() },
            false,
            {
                annotationString = it
                saveEntries()
            }
        ).show()
    }

    /**
     * fromWhere picks what OK does: 1 focuses location, 2 focuses notes, and 0 (the ELD data case)
     * does nothing more. No alert appears when baseActivity() returns null.
     */
    private fun showAlert(title: String, message: String, fromWhere: Int) {
        baseActivity()?.let {
            it.showAlertDialog(
                title,
                message,
                getString(R.string.ok) to { showAlertActions(fromWhere) }
            )
        }
    }

    /**
     * Puts the cursor at the end of the rejected field and focuses it so the user can correct it
     * at once.
     */
    private fun showAlertActions(fromWhere: Int) {
        when (fromWhere) {
            1 -> {
                requireView().findViewById<CustomEditText>(R.id.tv_edit_location_value).text?.length?.let {
                    requireView().findViewById<CustomEditText>(R.id.tv_edit_location_value).setSelection(it)
                }
                requireView().findViewById<CustomEditText>(R.id.tv_edit_location_value).requestFocus()
            }
            2 -> {
                requireView().findViewById<CustomEditText>(R.id.tv_edit_notes_value).text?.length?.let {
                    requireView().findViewById<CustomEditText>(R.id.tv_edit_notes_value).setSelection(it)
                }
                requireView().findViewById<CustomEditText>(R.id.tv_edit_notes_value).requestFocus()
            }
        }
    }

    /**
     * For Off Duty, the off-duty flags come from the form and the on-duty flags come from the
     * stored entry, and vice versa for On Duty. A null stored value leaves the view model's flag
     * unchanged. For other statuses all five form flags are sent. After switching to Driving these
     * are all false, because the switch reset them.
     */
    private fun saveUserSelections() {
        when (driverStatusSelected) {
            DriverStatus.OffDuty -> {
                viewModel.isPersonalUseCheckedByUser = isPersonalUseChecked
                viewModel.isAgExemptionCheckedByUser = isAgExemptionChecked
                viewModel.isOilFieldCheckedByUser = isOilFieldChecked
                viewModel.dailyLogEntrySelected.value?.let {
                    it.yardMoves?.let {
                        viewModel.isYardMovesCheckedByUser = it
                    }
                    it.nonDotTripEnabled?.let {
                        viewModel.isNonDotTripCheckedByUser = it
                    }
                }
            }

            DriverStatus.OnDuty -> {
                viewModel.dailyLogEntrySelected.value?.let {
                    it.personalUse?.let {
                        viewModel.isPersonalUseCheckedByUser = it
                    }
                    it.aGExemption?.let {
                        viewModel.isAgExemptionCheckedByUser = it
                    }
                    it.oilFieldWaiting?.let {
                        viewModel.isOilFieldCheckedByUser = it
                    }
                }

                viewModel.isYardMovesCheckedByUser = isYardMovesChecked
                viewModel.isNonDotTripCheckedByUser = isNonDotTripChecked
            }

            else -> {
                viewModel.isPersonalUseCheckedByUser = isPersonalUseChecked
                viewModel.isAgExemptionCheckedByUser = isAgExemptionChecked
                viewModel.isOilFieldCheckedByUser = isOilFieldChecked
                viewModel.isYardMovesCheckedByUser = isYardMovesChecked
                viewModel.isNonDotTripCheckedByUser = isNonDotTripChecked
            }
        }

        // Location and notes are trimmed before they are stored, so whitespace-only input becomes
        // an empty string before validation.
        viewModel.locationEnteredByUser = requireView().findViewById<CustomEditText>(R.id.tv_edit_location_value).text.toString().trim()
        viewModel.notesEnteredByUser = requireView().findViewById<CustomEditText>(R.id.tv_edit_notes_value).text.toString().trim()
    }

    /**
     * If the chart still holds ELD data, an alert with code 0 is shown and nothing is saved.
     * Otherwise the loader is shown and the save chain starts.
     */
    private fun saveEntries() {
        if (viewModel.hasEldData(chartEdit)) {
            showAlert(getString(R.string.chart_edit_eld_title), getString(R.string.chart_edit_eld_message), 0)
        } else {
            containerActivity?.showLoader()
            viewModel.deleteOldDataInDb()
            // Each stage starts its view model work and then registers an observer. That observer,
            // on success, starts the next stage.
            observeOldEntriesDeletion()
        }
    }

    private fun observeOldEntriesDeletion() {
        // Only a true emission moves on. It builds the new entries from the edited chart and then
        // waits for them to be added.
        viewModel.oldDataDeleted.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.getNewEntriesToSave(chartEdit)
                observeEntryAdding()
            }
        }
    }

    private fun observeEntryAdding() {
        // Once entries are added, the edited entry is saved together with the loaded entries list.
        viewModel.entryAddedObserver.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.saveNewEditedEntryToDb(dailyLogEntries)
                observeSavedEditedEntries()
            }
        }
    }

    private fun observeSavedEditedEntries() {
        // Emits once for each saved entry. The whole log is saved only when the received count has
        // caught up with the requested count. For example, with 3 requested, the first two
        // emissions do nothing.
        viewModel.savedNewEditedEntry.observe(viewLifecycleOwner) {
            if (viewModel.entryRequestedCount == viewModel.entryReceivedCount) {
                // The saved entries are sorted first, and the annotation and entry position are
                // sent with them.
                viewModel.saveNewDataToDb(
                    viewModel.getSortedEntries(),
                    annotationString,
                    selectedEntryListPosition
                )
                observeSavedEntries()
            }
        }
    }

    private fun observeSavedEntries() {
        // The loader is hidden on any result. True goes straight to the listing; false first shows
        // the offline message.
        viewModel.savedNewData.observe(viewLifecycleOwner) {
            containerActivity?.hideLoader()
            if (it) {
                navigateToEntryListingFragment()
            } else {
                noConnectivityOnSave()
            }
        }
    }

    private fun noConnectivityOnSave() {
        // Confirming the offline message also leads to the listing, so both outcomes end on the
        // same screen.
        containerActivity?.showOkDialog(
            message = resources.getString(R.string.log_edit_offline_message),
            action = { navigateToEntryListingFragment() }
        )
    }

    private fun navigateToEntryListingFragment() {
        // The clock is updated before the listing replaces this fragment in the content frame for
        // the same log and position.
        ELDManager.updateClock()
        containerActivity?.let {
            it.startFragmentFromRoot(
                ChartEntryListingFragment.newInstance(dailyLogDbId, selectedEntryListPosition),
                R.id.chart_content_frame
            )
        }
    }

    /**
     * s must be the name of a CmtpTime12.PmAm constant, or enum valueOf throws
     * IllegalArgumentException. The picked hour, minute and AM/PM name go back to the view model,
     * and endTime chooses which chart highlighter moves.
     */
    private fun showTimePickerDialog(
        endTime: Boolean,
        hourToShow: Int,
        minuteToShow: Int,
        s: String
    ) {
        val timeDialog = CmtpTimeDialogFragment.newInstance().apply {
            setInitialTime12(hourToShow, minuteToShow, CmtpTime12.PmAm.valueOf(s))
            setOnTime12PickedListener { time ->
                viewModel.updateChartOnSelectingTime(
                    chartEdit,
                    endTime,
                    time.hour,
                    time.minute,
                    time.pmAm.name
                )
            }
            setStyle(DialogFragment.STYLE_NORMAL, R.style.CmtpDialogFrameStyle)
        }
        // The picker is shown only when baseActivity() and its fragment manager are available; TAG
        // names the dialog.
        this@ChartEntryEditFragment.baseActivity()?.supportFragmentManager?.let {
            timeDialog.show(it, TAG)
        }
    }

    /**
     * Runs only for user taps on a radio button.
     */
    private fun performNewDriverStateSelectionChanges(driverStatus: DriverStatus) {
        viewModel.setEditEntryDriverStatus(driverStatus)
        driverStatusSelected = driverStatus
        // The oil field argument is computed from the flag before it is reset below. It is true
        // only when the new status is Off Duty and oil field was checked.
        viewModel.setChartChangesOnDriverStateSelection(
            chartEdit,
            driverStatusSelected,
            driverStatus.value == DriverStatus.OffDuty.value && isOilFieldChecked
        )
        // All flags are cleared so that options from the previous status are not carried over. The
        // rebuilt section then shows every box unchecked.
        isPersonalUseChecked = false
        isAgExemptionChecked = false
        isOilFieldChecked = false
        isYardMovesChecked = false
        isNonDotTripChecked = false
        changeVisibilityOfCheckBoxViews()
    }

    /**
     * Given to the chart in plotGraphToEdit and run when its selection changes, so the time fields
     * follow the highlighters.
     */
    private val onChangingHighlighter: Runnable = Runnable {
        requireView().findViewById<AppCompatTextView>(R.id.tv_start_time_value).text =
            viewModel.getGraphLeftHighlighter(chartEdit)
        requireView().findViewById<AppCompatTextView>(R.id.tv_end_time_value).text =
            viewModel.getGraphRightHighlighter(chartEdit)
    }

    /**
     * Read-only ranges are drawn first, then the editable ranges. The editable dataset becomes the
     * chart's default entry list, and the highlighters and touch state are set from the entry at
     * the given position.
     */
    private fun plotGraphToEdit(
        context: Context,
        chart: DailyLogChart?,
        dailyLog: DailyLog,
        selectedEntryListPosition: Int
    ) {
        chart?.apply {
            setLineDataColor(ContextCompat.getColor(context, R.color.color_chart_line))
            setTimeZone(DateUtils.getTimeZone())
            // For today the data runs only up to the current minute; for past days it spans 1440
            // minutes, which is 24 × 60.
            if (viewModel.isToday(dailyLog.day)) {
                setData(viewModel.getCurrentTimeInMinutes())
            } else {
                setData(1440)
            }
            isTheDateToday(viewModel.isToday(dailyLog.day))
            //plot read-only values
            viewModel.mapReadOnlyDailyLogData(dailyLog)?.forEach { readOnly ->
                readOnly.apply {
                    setReadOnlyRange(startTime, endTime, driverState, isOilfieldWaiting)
                }
            }

            //plot normal values
            viewModel.mapDailyLogData(dailyLog)?.let { dataset ->

                dataset.forEach { current ->
                    current.apply {
                        createChart(startTime, endTime, driverState, isOilfieldWaiting)
                    }
                }
                setDefaultEntryList(dataset)
                // selectedEntryListPosition must be a valid index into the editable dataset, or
                // this lookup throws.
                val defaultEntrySelected = dataset[selectedEntryListPosition]
                chartTouchListener().setDriverState(defaultEntrySelected.driverState)
                // The highlighters start at the selected entry's start and end times, so the time
                // fields first match that entry.
                setLeftHighlighter(Highlight(defaultEntrySelected.startTime, 0))
                setRightHighlighter(Highlight(defaultEntrySelected.endTime, 0))
                setSelectedMarkerViewLeft(SelectedMarkerView(context, R.layout.view_marker))
                setSelectedMarkerViewRight(SelectedMarkerView(context, R.layout.view_marker))
                setOnSelectionChanaged(onChangingHighlighter)
            }
        }
    }

    companion object {

        /**
         * Sets no arguments, so a fragment made this way loads log id 0 at position 0 unless
         * arguments are added before it is shown.
         */
        fun newInstance(): ChartEntryEditFragment {
            return ChartEntryEditFragment()
        }

        /**
         * Also used as the fragment tag for the time picker dialog.
         */
        const val TAG = "ChartEntryEditFragment"
    }
}
