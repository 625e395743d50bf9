/*
 * Shows a non-cancelable dialog where the driver confirms a duty status change, picks at most one
 * status modifier, and enters a location and remarks. The constructor input decides which modifier
 * rows are visible, enabled or preselected, and which remark text is prefilled. onCreate inflates
 * the layout, then setupViews configures it before setListeners wires the clicks and text
 * watchers. All choices build up in one mutable result object, which starts with the latest known
 * address and coordinates. That object goes to the callback from either the confirm or the close
 * button, right before the dialog dismisses itself.
 */
package com.bellelin.eld.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.DriverStatusSwitchDialogIdentifier
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.isValidLocation
import com.bellelin.eldcore.utils.isValidRemark
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import org.koin.java.KoinJavaComponent

class DriverStatusSwitchDialog(
    context: Context,
    private val inputValue: DriverStatusSwitchInput,
    private val callback: (result: DriverStatusSwitchResult) -> Unit
) : AppCompatDialog(context) {

    /**
     * Shared state for the whole dialog: the modifier handlers, updateAdverseConditionModifier and
     * the confirm handler change it in place, and the close button returns it as is. Location
     * starts as the latest address from ELDManager, or an empty string when none is known. Entry
     * type starts as Auto. Both are overwritten only when confirm is tapped.
     */
    private val result = DriverStatusSwitchResult(
        confirmed = false,
        location = ELDManager.getLatestLocationAddress(context) ?: "",
        coordinates = ELDManager.getLatestLocation()?.run { listOf(latitude, longitude) },
        remarks = null,
        selectedModifier = null,
        driverStatus = inputValue.nextDriverStatus,
        driverStatusSwitchDialogIdentifier = inputValue.driverStatusSwitchDialogIdentifier,
        locationEntryType = DailyLogLocationEntryType.Auto
    )

    /**
     * Set once in onCreate; views are then looked up through the dialog's own findViewById, not
     * through this field.
     */
    private var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        customView = LayoutInflater.from(context).inflate(R.layout.dialog_driver_status_switch, null, false)
        customView?.let { setContentView(it) }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not dismiss, so the callback runs only through the
        // confirm or close buttons.
        setCancelable(false)

        // setupViews must run before setListeners. The text it writes into the location and
        // remarks fields therefore does not fire the text watchers, which is why setupViews calls
        // enableConfirmButtonCheck itself.
        setupViews()
        setListeners()
    }

    private fun setupViews() {
        // Only a non-null autoLocation is written; otherwise the field keeps its layout default.
        // The confirm handler later compares the field against this same autoLocation to choose
        // the entry type.
        inputValue.autoLocation?.let { location -> findViewById<CustomEditText>(R.id.et_location).setText(location) }

        setupStatusModifierViews()
        // Visibility is decided first. The two availability checks that follow change only enabled
        // state and alpha, so a row hidden here stays hidden.
        setVisibilityOfModifiers(inputValue.driverStatusSwitchDialogIdentifier)
        setSelectionOfRemarks(inputValue.driverStatusSwitchDialogIdentifier)
        checkIfAdverseDrivingConditionAvailable()
        checkIfBigDayShortHaulAvailable()
        // Because result.selectedModifier is still null here, this toggle makes lastModifier the
        // selection and checks its row. A null lastModifier leaves every row unchecked.
        updateSelectedModifier(inputValue.lastModifier)
        // Must run after the lastModifier restore on the line above, so that coming from driving
        // ends on Adverse Driving Condition. updateSelectedModifier toggles, so this call skips it
        // when lastModifier already equals that value.
        updateAdverseConditionModifier()
        // Evaluates the prefilled location and remarks once, so the confirm button starts in the
        // state those values call for.
        enableConfirmButtonCheck()

        // In Canada compliance with the ELD hardware connected, a location that already passes
        // isValidLocation is locked so the driver cannot edit it. A null compliance flag counts as
        // false, and a location that fails the check stays editable.
        if(PreferenceHelper.isCanadaCompliance() == true
            && ELDManager.observeEldConnectionStatus().value == HwConnectionStatus.Connected
            && findViewById<CustomEditText>(R.id.et_location).text.toString().isValidLocation()) {
            findViewById<CustomEditText>(R.id.et_location).isEnabled = false
        }
    }

    /**
     * For FROM_DRIVING this forces Adverse Driving Condition. It re-shows the row that
     * setVisibilityOfModifiers hid for every non-dashboard identifier, and it disables the row
     * even if checkIfAdverseDrivingConditionAvailable enabled it. It then marks the row checked.
     * Other identifiers are left untouched.
     */
    private fun updateAdverseConditionModifier() {
        if (inputValue.driverStatusSwitchDialogIdentifier == DriverStatusSwitchDialogIdentifier.FROM_DRIVING) {
            showModifierLayout(findViewById(R.id.lyt_adverse_driving_condition))
            // A disabled view does not deliver taps to its click listener, so the driver cannot
            // toggle this forced selection off.
            findViewById<View>(R.id.lyt_adverse_driving_condition).isEnabled = false
            setChecked(findViewById(R.id.lyt_adverse_driving_condition))
            if (result.selectedModifier != DriverStatusModifier.AdverseDrivingCondition) {
                updateSelectedModifier(DriverStatusModifier.AdverseDrivingCondition)
            }
        }
    }

    /**
     * Runs only when showAdverseCondition is set and changes enabled, clickable and alpha but not
     * visibility. When the flag is off, the row keeps its layout defaults.
     */
    private fun checkIfAdverseDrivingConditionAvailable() {
        if (inputValue.showAdverseCondition) {
            if (inputValue.isAdverseConditionAvailable) {
                findViewById<View>(R.id.lyt_adverse_driving_condition).run {
                    isEnabled = true
                    isClickable = true
                    alpha = 1.0f
                }
            } else {
                findViewById<View>(R.id.lyt_adverse_driving_condition).run {
                    isEnabled = false
                    isClickable = false
                    alpha = 0.5f // Provide visual feedback that it's disabled
                }
            }
        }
    }

    /**
     * Same pattern as the adverse row, keyed on showBigDayShortHaul and isBigDayShortHaulEnabled;
     * a dimmed row at alpha 0.5 also stops being clickable.
     */
    private fun checkIfBigDayShortHaulAvailable() {
        if (inputValue.showBigDayShortHaul) {
            if (inputValue.isBigDayShortHaulEnabled) {
                findViewById<View>(R.id.lyt_big_day_short_haul).run {
                    isEnabled = true
                    isClickable = true
                    alpha = 1.0f
                }
            } else {
                findViewById<View>(R.id.lyt_big_day_short_haul).run {
                    isEnabled = false
                    isClickable = false
                    alpha = 0.5f // Provide visual feedback that it's disabled
                }
            }
        }
    }

    /**
     * Chooses the remarks field's starting state from the identifier. Text set here counts toward
     * the confirm check, since enableConfirmButtonCheck reads whatever the field holds.
     */
    private fun setSelectionOfRemarks(driverStatusSwitchDialogIdentifier: DriverStatusSwitchDialogIdentifier) {
        when (driverStatusSwitchDialogIdentifier) {
            DriverStatusSwitchDialogIdentifier.FROM_START_BREAK -> {
                // A break locks remarks to the break note, so the driver cannot change it and
                // isValidRemark is applied to that fixed text.
                findViewById<CustomEditText>(R.id.et_remarks).isEnabled = false
                findViewById<CustomEditText>(R.id.et_remarks).setText(R.string.break_note)
            }

            DriverStatusSwitchDialogIdentifier.FROM_DRIVER_INSPECTION -> {
                findViewById<CustomEditText>(R.id.et_remarks).isEnabled = true
                findViewById<CustomEditText>(R.id.et_remarks).setText(context.getString(R.string.note_for_driver_inspection_duty_change))
                // Moves the cursor to the end of the prefilled inspection note so typing appends
                // to it.
                findViewById<CustomEditText>(R.id.et_remarks).text?.let { editable ->
                    findViewById<CustomEditText>(R.id.et_remarks).setSelection(editable.length)
                }
            }

            else -> {
                // Every other identifier gets an editable field with whatever text the layout
                // provides.
                findViewById<CustomEditText>(R.id.et_remarks).isEnabled = true
            }
        }
    }

    /**
     * The seven modifier rows share one row layout, so each label is set on that row's inner
     * tv_item view. setChecked relies on the same layout for its iv_check icon.
     */
    private fun setupStatusModifierViews() {
        findViewById<View>(R.id.lyt_personal_conveyance).findViewById<AppCompatTextView>(R.id.tv_item).text =
            context.getString(R.string.status_modifier_personal_use)
        findViewById<View>(R.id.lyt_yard_moves).findViewById<AppCompatTextView>(R.id.tv_item).text =
            context.getString(R.string.status_modifier_yard_moves)
        findViewById<View>(R.id.lyt_oilfield_waiting).findViewById<AppCompatTextView>(R.id.tv_item).text =
            context.getString(R.string.status_modifier_oilfield_exemption)
        findViewById<View>(R.id.lyt_ag_exemption).findViewById<AppCompatTextView>(R.id.tv_item).text =
            context.getString(R.string.status_modifier_ag_exemption)
        findViewById<View>(R.id.lyt_adverse_driving_condition).findViewById<AppCompatTextView>(R.id.tv_item).text =
            context.getString(R.string.status_modifier_adverse_driving_condition)
        findViewById<View>(R.id.lyt_non_dot).findViewById<AppCompatTextView>(R.id.tv_item).text =
            context.getString(R.string.status_modifier_non_dot)
        findViewById<View>(R.id.lyt_big_day_short_haul).findViewById<AppCompatTextView>(R.id.tv_item).text =
            context.getString(R.string.status_modifier_big_day_short_haul)
    }

    /**
     * Hides all seven rows, then reveals rows only for FROM_DASHBOARD. Each revealed row needs its
     * modifier to be offered by SDKManager for the next status and its input flag on. For example,
     * with PersonalUse offered and isPcEnabled true, non-vehicle mode still keeps personal
     * conveyance hidden.
     */
    private fun setVisibilityOfModifiers(driverStatusSwitchDialogIdentifier: DriverStatusSwitchDialogIdentifier) {
        showModifierLayout(findViewById(R.id.lyt_personal_conveyance), false)
        showModifierLayout(findViewById(R.id.lyt_yard_moves), false)
        showModifierLayout(findViewById(R.id.lyt_oilfield_waiting), false)
        showModifierLayout(findViewById(R.id.lyt_ag_exemption), false)
        showModifierLayout(findViewById<View>(R.id.lyt_adverse_driving_condition), false)
        showModifierLayout(findViewById(R.id.lyt_non_dot), false)
        showModifierLayout(findViewById(R.id.lyt_big_day_short_haul), false) // Initially hide the big day short haul

        when (driverStatusSwitchDialogIdentifier) {
            DriverStatusSwitchDialogIdentifier.FROM_DASHBOARD -> {
                val modifiers =
                    KoinJavaComponent.get<SDKManager>(SDKManager::class.java).getDriverStatusModifier(inputValue.nextDriverStatus)
                if (modifiers.contains(DriverStatusModifier.PersonalUse) && inputValue.isPcEnabled && !inputValue.isNonVehicleMode) {
                    showModifierLayout(findViewById(R.id.lyt_personal_conveyance))
                }
                if (modifiers.contains(DriverStatusModifier.YardMoves) && inputValue.isYmEnabled && !inputValue.isNonVehicleMode) {
                    showModifierLayout(findViewById(R.id.lyt_yard_moves))
                }
                // Runs after the PC and YM checks so it overrides them. In Canada compliance
                // without a connected ELD, both rows stay hidden even when enabled.
                if(PreferenceHelper.isCanadaCompliance() == true
                    && ELDManager.observeEldConnectionStatus().value != HwConnectionStatus.Connected){
                    showModifierLayout(findViewById(R.id.lyt_personal_conveyance), false)
                    showModifierLayout(findViewById(R.id.lyt_yard_moves), false)
                }
                // Unlike most rows here, oilfield waiting is not gated on non-vehicle mode.
                if (modifiers.contains(DriverStatusModifier.OilfieldWaiting)
                    && inputValue.isOilfieldExemptionEnabled
                ) {
                    showModifierLayout(findViewById(R.id.lyt_oilfield_waiting))
                }
                if (modifiers.contains(DriverStatusModifier.AgExemption) && inputValue.isAgExemptionEnabled && !inputValue.isNonVehicleMode) {
                    showModifierLayout(findViewById(R.id.lyt_ag_exemption))
                }

                if (modifiers.contains(DriverStatusModifier.AdverseDrivingCondition) && inputValue.showAdverseCondition) {
                    showModifierLayout(findViewById(R.id.lyt_adverse_driving_condition))
                }

                if (modifiers.contains(DriverStatusModifier.NonDotTrip) && inputValue.isNonDotEnabled && !inputValue.isNonVehicleMode) {
                    showModifierLayout(findViewById(R.id.lyt_non_dot))
                }

                // Show "Big Day Short Haul" if it's available
                if (modifiers.contains(DriverStatusModifier.BigDayShortHaul) && inputValue.showBigDayShortHaul && !inputValue.isNonVehicleMode) {
                    showModifierLayout(findViewById(R.id.lyt_big_day_short_haul))
                }
            }

            else -> {}
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the list.
     */
    private fun showModifierLayout(modifierLayout: View, show: Boolean = true) {
        modifierLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each modifier row toggles its own modifier through updateSelectedModifier. Tapping the
     * checked row clears the selection, and tapping another row moves it.
     */
    private fun setListeners() {
        findViewById<View>(R.id.lyt_personal_conveyance).setOnClickListener { updateSelectedModifier(DriverStatusModifier.PersonalUse) }
        findViewById<View>(R.id.lyt_yard_moves).setOnClickListener { updateSelectedModifier(DriverStatusModifier.YardMoves) }
        findViewById<View>(R.id.lyt_oilfield_waiting).setOnClickListener {
            updateSelectedModifier(
                DriverStatusModifier.OilfieldWaiting
            )
        }
        findViewById<View>(R.id.lyt_ag_exemption).setOnClickListener { updateSelectedModifier(DriverStatusModifier.AgExemption) }
        findViewById<View>(R.id.lyt_adverse_driving_condition).setOnClickListener {
            updateSelectedModifier(
                DriverStatusModifier.AdverseDrivingCondition
            )
        }
        findViewById<View>(R.id.lyt_non_dot).setOnClickListener { updateSelectedModifier(DriverStatusModifier.NonDotTrip) }

        // Both text watchers re-run enableConfirmButtonCheck after every edit, so the confirm
        // button tracks the current location and remarks.
        findViewById<CustomEditText>(R.id.et_location).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                enableConfirmButtonCheck()
            }
        })

        findViewById<CustomEditText>(R.id.et_remarks).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                enableConfirmButtonCheck()
            }
        })

        // Click listener for Big Day Short Haul
        findViewById<View>(R.id.lyt_big_day_short_haul).setOnClickListener {
            updateSelectedModifier(DriverStatusModifier.BigDayShortHaul)
        }

        // Copies the fields into result before validating. A failed tap therefore still leaves the
        // typed location, remarks and entry type in result, and a later close hands them to the
        // callback with confirmed false.
        findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            result.location = findViewById<CustomEditText>(R.id.et_location).text?.toString() ?: ""
            // Any difference from autoLocation counts as manual entry; when autoLocation is null,
            // every string, even an empty one, differs and becomes Manually. Example: autoLocation
            // "A" edited to "B" gives Manually, while leaving "A" gives Auto.
            result.locationEntryType = when {
                result.location != inputValue.autoLocation -> DailyLogLocationEntryType.Manually
                else -> DailyLogLocationEntryType.Auto
            }
            result.remarks = findViewById<CustomEditText>(R.id.et_remarks).text?.toString()

            // Location is checked before remarks, so only one error shows at a time; a remarks
            // error also hides a stale location error.
            if (!result.location.isValidLocation()) {
                findViewById<AppCompatTextView>(R.id.tv_location_error).visible()
                return@setOnClickListener
            }

            // A null remarks value skips this check entirely.
            result.remarks?.let { remark ->
                if (!remark.isValidRemark()) {
                    findViewById<AppCompatTextView>(R.id.tv_location_error).gone()
                    findViewById<AppCompatTextView>(R.id.tv_remark_error).visible()
                    return@setOnClickListener
                }
            }

            // confirmed becomes true only here, just before the callback and dismiss, so the close
            // button always reports false.
            result.confirmed = true
            findViewById<AppCompatTextView>(R.id.tv_location_error).gone()
            findViewById<AppCompatTextView>(R.id.tv_remark_error).gone()
            callback(result)
            dismiss()
        }

        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            callback(result)
            dismiss()
        }
    }

    /**
     * Swaps only the round check icon inside the given row; the selection itself lives in
     * result.selectedModifier.
     */
    private fun setChecked(view: View, isChecked: Boolean = true) {
        view.findViewById<AppCompatImageView>(R.id.iv_check).setImageResource(
            when (isChecked) {
                true -> R.drawable.ic_checked_round
                false -> R.drawable.ic_unchecked_round
            }
        )
    }

    /**
     * Toggles the selection, so at most one modifier is ever selected. Passing the current
     * selection clears it, and passing anything else replaces it. Example: with YardMoves
     * selected, YardMoves gives null and NonDotTrip gives NonDotTrip. All seven icons are then
     * cleared, and the matching row is checked unless the selection is now null.
     */
    private fun updateSelectedModifier(modifier: DriverStatusModifier?) {
        // If the same modifier is clicked, deselect it
        result.selectedModifier = if (result.selectedModifier == modifier) {
            null
        } else {
            modifier
        }

        setChecked(findViewById(R.id.lyt_personal_conveyance), false)
        setChecked(findViewById(R.id.lyt_yard_moves), false)
        setChecked(findViewById(R.id.lyt_oilfield_waiting), false)
        setChecked(findViewById(R.id.lyt_ag_exemption), false)
        setChecked(findViewById(R.id.lyt_adverse_driving_condition), false)
        setChecked(findViewById(R.id.lyt_non_dot), false)
        setChecked(findViewById(R.id.lyt_big_day_short_haul), false)


        // Apply the check only if there is a valid modifier
        when (result.selectedModifier ?: return) {
            DriverStatusModifier.PersonalUse -> setChecked(findViewById(R.id.lyt_personal_conveyance))
            DriverStatusModifier.YardMoves -> setChecked(findViewById(R.id.lyt_yard_moves))
            DriverStatusModifier.OilfieldWaiting -> setChecked(findViewById(R.id.lyt_oilfield_waiting))
            DriverStatusModifier.AgExemption -> setChecked(findViewById(R.id.lyt_ag_exemption))
            DriverStatusModifier.AdverseDrivingCondition -> setChecked(
                findViewById(
                    R.id.lyt_adverse_driving_condition
                )
            )

            DriverStatusModifier.NonDotTrip -> setChecked(findViewById(R.id.lyt_non_dot))
            DriverStatusModifier.BigDayShortHaul -> setChecked(findViewById(R.id.lyt_big_day_short_haul))
            else -> {}
        }
    }


    /**
     * Enables confirm only when the location passes isValidLocation and the remarks text passes
     * isValidRemark. The elvis binds to the remarks part alone, so null remarks text disables the
     * button. The confirm click validates again and is what shows the error labels.
     */
    private fun enableConfirmButtonCheck() {
        val confirmButton = findViewById<MaterialButton>(R.id.btn_confirm)
        val enabled =
            findViewById<CustomEditText>(R.id.et_location).text?.toString().isValidLocation() && findViewById<CustomEditText>(
                R.id.et_remarks
            ).text?.let { it.toString().isValidRemark() } ?: false
        confirmButton.isEnabled = enabled
    }
}
