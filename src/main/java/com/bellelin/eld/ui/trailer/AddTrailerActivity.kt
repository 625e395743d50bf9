/*
 * Shows a form that creates a trailer or edits one passed in through intent extras. onCreate
 * decides edit mode from the presence of a trailer id and prefills the fields from the extras. It
 * then sets up the toolbar, hides fields by user type and wires the observers. Save sends the raw
 * field texts to the view model, and the save LiveData drives the loader. On success the returned
 * data is handed to updateTrailer on an IO coroutine, and the screen closes with RESULT_OK only
 * when the updated-trailer LiveData emits.
 */
package com.bellelin.eld.ui.trailer

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.utils.SettingsSelectionDialog
import com.bellelin.eldcore.models.TrailerType
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showErrorDialog
import kotlinx.android.synthetic.main.activity_add_trailer.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AddTrailerActivity : BaseActivity() {

    /**
     * Built on first use without locking. getExtrasFromIntent or setupViews reach it on the main
     * thread before the IO coroutine in the save observer touches it.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<AddTrailerViewModel>() }

    /**
     * Set once in onCreate; it chooses the toolbar title and decides whether a trailer id is
     * passed on save.
     */
    private var isEdit = false

    /**
     * This method is called on Activity creation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before getExtrasFromIntent, because the synthetic view properties look up
        // views in this inflated layout.
        setContentView(R.layout.activity_add_trailer)
        val intent = intent
        if (intent != null) {
            // Only TrailerFragment's edit sends the trailer; ChangeTrailerFragment's add sends none.
            isEdit = intent.hasExtra("TrailerId")
            // Prefill runs before setupViews, so fields that setupViews hides still hold their
            // prefilled text and are still read on save.
            getExtrasFromIntent()
        }
        val toolbar = findViewById<View>(R.id.layout_toolbar)
        val toolbarTitle =
            if (isEdit) getString(R.string.title_edit_trailer) else getString(R.string.title_add_trailer)
        setupCommonToolbar(toolbar,
            toolbarTitle,
            true,
            onBackClick = { onBackPressed() },
            rightBtnText = getString(R.string.save),
            rightBtnAction = { onClickSaveTrailer() })
        setupViews()
        setObservers()
        setListeners()
    }

    /**
     * Each absent string extra leaves its field as the layout defines it. The year is the
     * exception and is always written.
     */
    private fun getExtrasFromIntent() {
        intent.getStringExtra("TrailerType")?.let { type ->
            val trailerType = viewModel.trailerTypeSelectionItems.filter {
                // The extra must name a type that TrailerType.getTrailerType resolves; a null
                // result throws here. The match compares each item with that type.
                it.item == TrailerType.getTrailerType(type)!!
            }
            // When no selection item matches, the field shows the raw extra string and
            // selectedTrailerType is left unchanged.
            if (trailerType.isNotEmpty()) {
                // Marks the item on the view model's shared list, so the type dialog opens with it
                // already checked.
                trailerType[0].isChecked = true
                onTrailerTypeSelected(trailerType[0].item)
                // Overwrites the label that onTrailerTypeSelected just set from getTrailerLabel
                // with the item's own name.
                tv_trailer_type_field.text = trailerType[0].itemName
            } else {
                tv_trailer_type_field.text = type
            }
        }
        intent.getStringExtra("TrailerName")?.let { trailerName ->
            et_unit_id.setText(
                trailerName
            )
        }
        intent.getStringExtra("TrailerVin")?.let { trailerVin ->
            et_vin.setText(
                trailerVin
            )
        }
        // A missing extra falls back to the view model's current year, so a new trailer starts
        // with this year filled in.
        intent.getIntExtra("TrailerYear", viewModel.currentYear.toInt())
            .let { trailerYear ->
                et_year.setText(
                    trailerYear.toString()
                )
            }
        intent.getStringExtra("TrailerMake")?.let { trailerMake ->
            et_make.setText(
                trailerMake
            )
        }
        intent.getStringExtra("TrailerModel")?.let { trailerModel ->
            et_model.setText(
                trailerModel
            )
        }
        intent.getStringExtra("TrailerPlateNumber")?.let { trailerPlateNumber ->
            et_plate_number.setText(
                trailerPlateNumber
            )
        }
        intent.getStringExtra("TrailerGvw")?.let { trailerGvw ->
            et_gvw.setText(
                trailerGvw
            )
        }
        intent.getStringExtra("TrailerNotes")?.let { trailerNotes ->
            et_notes.setText(
                trailerNotes
            )
        }
        intent.getStringExtra("TrailerDeviceSn")
            ?.let { trailerDeviceSerialNumber ->
                et_device_serial_number.setText(
                    trailerDeviceSerialNumber
                )
            }
    }

    /**
     * This method is used to set all the required views with data
     */
    private fun setupViews() {
        tv_assigned_vehicle_field?.text = viewModel.assignedVehicleName
        // DVIR-only users lose both the GVW and device serial rows. Freemium users lose only the
        // device serial row. Both checks can apply together.
        if (viewModel.isDvirOnlyUser) {
            tv_gvw.gone()
            et_gvw.gone()
            tv_device_serial_number.gone()
            et_device_serial_number.gone()
        }
        if (viewModel.isFreemiumUser) {
            tv_device_serial_number.gone()
            et_device_serial_number.gone()
        }
    }

    /**
     * This method is used to set all the obervers for the view model
     */
    private fun setObservers() {
        /**
         * Alerts mechanism
         */
        viewModel.alertObserver.observe(this, Observer {
            // Every alert ends any loader. A null alert only hides it and shows no dialog.
            hideLoader()
            it?.apply {
                showErrorDialog(message = this) {}
            }
        })

        viewModel.saveTrailerObserver().observe(this, Observer {
            when (it.status) {
                // The loader stays up until an error, an alert or an updated-trailer emission
                // hides it.
                Status.LOADING -> showLoader()
                Status.SUCCESS -> {
                    // Success does not close the screen; it only starts updateTrailer with the
                    // saved data.
                    CoroutineScope(Dispatchers.IO).launch { viewModel.updateTrailer(it.data!!) }
                }
                Status.ERROR -> {
                    hideLoader()
                    it.message?.let { message ->
                        showErrorDialog(message = message) {}
                    }
                }
                else -> {}
            }
        })

        // Any emission, whatever its value, ends the screen with RESULT_OK.
        viewModel.observeUpdatedTrailer().observe(this, Observer {
            hideLoader()
            this.setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private fun setListeners() {
        tv_trailer_type_field.setOnClickListener { showTrailerTypes() }
    }

    /**
     * Only the first selected item is applied. A null or empty selection keeps the current type.
     */
    private fun showTrailerTypes() {
        SettingsSelectionDialog(
            this,
            getString(R.string.dialog_title_trailer_type),
            viewModel.trailerTypeSelectionItems,
            true
        ) { selectedItems ->
            if (!selectedItems.isNullOrEmpty()) {
                onTrailerTypeSelected(selectedItems[0].item)
            }
        }
            .show()
    }

    /**
     * A null type is ignored, so neither the view model nor the label changes.
     */
    private fun onTrailerTypeSelected(selected: TrailerType?) {
        if (selected != null) {
            viewModel.selectedTrailerType = selected
            tv_trailer_type_field.text = viewModel.getTrailerLabel(selected)
        }
    }

    /**
     * Field texts go over as typed, including empty strings. In add mode the trailer id is null;
     * in edit mode it falls back to 0 when the extra holds no Int.
     */
    private fun onClickSaveTrailer() {
        viewModel.onSaveTrailer(
            this,
            et_unit_id?.text?.toString(),
            et_vin?.text?.toString(),
            et_year?.text?.toString(),
            et_make?.text?.toString(),
            et_model?.text?.toString(),
            et_plate_number?.text?.toString(),
            et_gvw?.text?.toString(),
            et_notes?.text?.toString(),
            et_device_serial_number?.text?.toString(),
            if (isEdit) intent.getIntExtra("TrailerId", 0) else null,
            isEdit
        )
    }
}
