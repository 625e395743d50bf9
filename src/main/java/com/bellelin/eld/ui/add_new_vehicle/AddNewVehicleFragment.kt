/*
 * Builds a form for adding a new vehicle or editing an existing one, checks the required fields
 * and hands every field to AddNewVehicleViewModel to save. An existing vehicle arrives as JSON in
 * the fragment arguments and is parsed in onCreate. When a vehicle was parsed, onViewCreated fills
 * the form from it and switches to edit mode, then wires the toolbar, the field pickers, the
 * observers and the tier-dependent views. A successful save first runs updateVehicle on the view
 * model and then, when observeUpdatedVehicle emits, replaces the screen with
 * ChangeVehicleDetailFragment. Picker choices are kept in the view model through its setSelected
 * methods, and the typed values are read back from the views at save time.
 */
package com.bellelin.eld.ui.add_new_vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.changevehicledetail.ChangeVehicleDetailFragment
import com.bellelin.eld.utils.CmtpDialogUtils
import com.bellelin.eld.utils.SettingsSelectionDialog
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.VehicleType
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.DateUtils.FORMAT
import com.bellelin.eldcore.utils.isValidYear
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eld.R
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen's state lives in two places: the view model holds the selected picker items, and the
 * edit texts hold the text that is read when the user saves.
 */
class AddNewVehicleFragment : BaseFragment() {

    private val viewModel by viewModel<AddNewVehicleViewModel>()
    /**
     * Non-null only when the fragment was built with newInstance(vehicle); it is set once in
     * onCreate and read again whenever the ELD list loads.
     */
    private var vehicle: Vehicle? = null
    private var isEdit = false // True when an existing vehicle is passed in for editing

    companion object {
        val TAG: String = AddNewVehicleFragment::class.java.simpleName
        fun newInstance() = AddNewVehicleFragment()
        /**
         * The vehicle is stored as a Gson JSON string under the "Vehicle" key, and onCreate reads
         * that same key, so both places must keep the same key.
         */
        fun newInstance(vehicle: Vehicle) = AddNewVehicleFragment().apply {
            arguments = Bundle().apply { putString("Vehicle", Gson().toJson(vehicle)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_new_vehicle, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves vehicle null, so the form opens in add mode.
        vehicle = arguments?.getString("Vehicle")?.let { Gson().fromJson(it, Vehicle::class.java) }
        // With adjust-pan mode the window pans so that the focused field stays visible above the
        // soft keyboard instead of resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isEdit must be set before setToolbar runs, because the toolbar title is chosen from it.
        vehicle?.let {
            displayVehicleData(it)
            isEdit = true
        }
        setToolbar()
        setListeners()
        setObservers()
        setupViews()
    }

    /**
     * On the freemium tier the hardware type label and field are hidden, the field is pre-filled
     * with NONE's display name so a value is still saved, and the ELD list is never requested. On
     * any other tier the list is fetched, and its observer fills the form again once it arrives.
     */
    private fun setupViews() {
        val isFreemium = PreferenceHelper.getCurrentTier().isFreemium()
        requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_hardware_type).visibility =
            if (!isFreemium) VISIBLE else GONE
        requireView().findViewById<CustomEditText>(R.id.et_vehicle_hardware_type).visibility =
            if (isFreemium) GONE else VISIBLE
        if (isFreemium) {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_hardware_type)
                .setText(DeviceType.NONE.displayName)
        } else {
            viewModel.getAvailableELD(viewLifecycleOwner)
        }
    }

    /**
     * The right button uses the same add label in both modes; only the title changes with isEdit.
     */
    private fun setToolbar() {
        baseActivity()?.setupCommonToolbar(
            view = requireView().findViewById(R.id.layout_toolbar),
            title = getString(
                if (isEdit) R.string.edit_vehicle_title else R.string.add_new_vehicle_title
            ),
            showBackButton = true,
            onBackClick = {
                baseActivity()?.onBackPressed()
            },
            rightBtnText = getString(R.string.btn_add_new_vehicle_add_text),
            rightBtnAction = {
                onSaveNewVehicle()
            },
        )
    }

    private fun setListeners() {
        // The picker is seeded with today's date as mm/DD/YYYY text, but the chosen date is
        // written in YYYY_MM_DD format, and that text is what gets saved as nextMaintenanceDate.
        requireView().findViewById<CustomEditText>(R.id.et_vehicle_next_maintenance).setOnClickListener { view ->
            context?.let {
                CmtpDialogUtils.showDatePickerDialog(
                    it, DateUtils.getCurrentDateString(FORMAT.DATE_mm_DD_YYYY)
                ) { date ->
                    (view as CustomEditText).setText(
                        DateUtils.getDateStrFromMillis(date.time, FORMAT.YYYY_MM_DD)
                    )
                }
            }
        }

        requireView().findViewById<CustomEditText>(R.id.et_vehicle_type).setOnClickListener { view ->
            context?.let { ctx ->
                SettingsSelectionDialog(
                    context = ctx,
                    title = getString(R.string.add_new_vehicle_select_type),
                    list = viewModel.getAvailableVehicleTypes(),
                    singleSelection = true
                ) {
                    // With singleSelection the callback reads only the first item; a null or empty
                    // result leaves both the field and the view model selection unchanged.
                    it?.firstOrNull()?.let {
                        viewModel.setSelectedVehicleType(it)
                        (view as EditText).setText(it.itemName)
                    }
                }.show()
            }
        }

        requireView().findViewById<CustomEditText>(R.id.et_vehicle_hardware_type).setOnClickListener { view ->
            context?.let { ctx ->
                SettingsSelectionDialog(
                    context = ctx,
                    title = getString(R.string.add_new_vehicle_select_hardware_type),
                    list = viewModel.getAvailableDeviceTypes(),
                    singleSelection = true
                ) {
                    // Besides storing the choice, this also shows or hides the ELD name and serial
                    // number fields depending on the chosen hardware type.
                    it?.firstOrNull()?.let {
                        viewModel.setSelectedDeviceType(it)
                        (view as EditText).setText(it.itemName)
                        // The serial and ELD fields appear only when the picked display name is
                        // exactly "ELD"; any other choice hides them.
                        val isHardwareTypeValid = it.itemName == "ELD"
                        requireView().findViewById<CustomEditText>(R.id.et_vehicle_eld_name).visibility =
                            if (isHardwareTypeValid) VISIBLE else GONE
                        requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_eld_name).visibility =
                            if (isHardwareTypeValid) VISIBLE else GONE
                        requireView().findViewById<CustomEditText>(R.id.et_vehicle_device_sn).visibility =
                            if (isHardwareTypeValid) VISIBLE else GONE
                        requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_device_sn).visibility =
                            if (isHardwareTypeValid) VISIBLE else GONE
                        // Both fields are cleared on every pick, so a different ELD or serial
                        // number from an earlier choice cannot be saved with the new type. With
                        // the ELD name empty, the save sends -1 as the device key.
                        requireView().findViewById<CustomEditText>(R.id.et_vehicle_eld_name).clearText()
                        requireView().findViewById<CustomEditText>(R.id.et_vehicle_device_sn).clearText()
                    }
                }.show()
            }
        }

        // The chosen item's name is what later gets turned back into a key through
        // getELDKeyFromDeviceName during the save.
        requireView().findViewById<CustomEditText>(R.id.et_vehicle_eld_name).setOnClickListener { view ->
            context?.let {
                SettingsSelectionDialog(
                    context = it,
                    title = getString(R.string.add_new_vehicle_select_eld),
                    list = viewModel.getAvailableHardwareTypes(),
                    singleSelection = true
                ) { eldList ->
                    eldList?.firstOrNull()?.let {
                        viewModel.setSelectedHardwareType(it)
                        (view as EditText).setText(it.itemName)
                    }
                }.show()
            }
        }
    }

    private fun setObservers() {
        // Without a BaseActivity none of the three observers are registered, so save results and
        // ELD loading would go unhandled.
        val baseActivity = getBaseActivity() ?: return
        viewModel.observeAddNewVehicleResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    baseActivity.showLoader()
                }
                Status.SUCCESS -> {
                    // The loader stays visible here; it is hidden only when observeUpdatedVehicle
                    // emits after updateVehicle runs on the IO dispatcher with the saved vehicle.
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.updateVehicle(it.data!!)
                    }
                }
                // On a failed save the user stays on the form with their input intact.
                Status.ERROR -> {
                    baseActivity.showErrorDialog(message = it.message ?: getString(R.string.unknow_error)) {}
                    baseActivity.hideLoader()
                }
                else -> {
                    // This req should always be a LOADING -> SUCCESS/ERROR
                }
            }
        }

        viewModel.observeAvailableELDResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    baseActivity.showLoader()
                }
                // The list is stored before displayVehicleData runs again, so in edit mode that
                // method's lookups run a second time with the loaded data in the view model.
                Status.SUCCESS -> {
                    baseActivity.hideLoader()
                    viewModel.setAvailableELDTypes(it?.data ?: emptyList())
                    vehicle?.let { vehicle -> displayVehicleData(vehicle) }
                }
                // The ELD list is required for this screen, so dismissing the error dialog leaves
                // the screen through onBackPressed.
                Status.ERROR -> {
                    baseActivity.hideLoader()
                    baseActivity.showErrorDialog(message = it.message ?: getString(R.string.unknow_error)) {
                        baseActivity.onBackPressed()
                    }
                }
                else -> {
                    // This req should always be a LOADING -> SUCCESS/ERROR
                }
            }
        }

        // Any emission hides the loader and opens the vehicle detail screen, whatever the value
        // is.
        viewModel.observeUpdatedVehicle().observe(viewLifecycleOwner) {
            baseActivity.hideLoader()
            baseActivity.startFragmentFromRootAddToBackStack(
                ChangeVehicleDetailFragment.newInstance(),
                com.fleettrack.eld.R.id.content_frame, ChangeVehicleDetailFragment.TAG
            )
        }
    }

    /**
     * Only name, type, make, year and model are required; every other field is sent as whatever
     * text it holds, empty text included.
     */
    private fun onSaveNewVehicle() {
        val vehicleName = requireView().findViewById<CustomEditText>(R.id.et_vehicle_name).text
        val vehicleType = requireView().findViewById<CustomEditText>(R.id.et_vehicle_type).text
        val vehicleMake = requireView().findViewById<CustomEditText>(R.id.et_vehicle_make).text
        val vehicleYear = requireView().findViewById<CustomEditText>(R.id.et_vehicle_year).text
        val vehicleModel = requireView().findViewById<CustomEditText>(R.id.et_vehicle_model).text

        // The first failing check in this order decides the message. For example, with a name
        // filled in and the type empty, only the type error is shown, even if make is also empty.
        val errorId = when {
            vehicleName.isNullOrEmpty() -> R.string.add_new_vehicle_name_error_text
            vehicleType.isNullOrEmpty() -> R.string.add_new_vehicle_type_error_text
            vehicleMake.isNullOrEmpty() -> R.string.add_new_vehicle_make_error_text
            // The year must pass isValidYear. Further down it is parsed with toIntOrNull, so text
            // that is not a number would reach the save as null.
            vehicleYear.toString().isValidYear().not() -> R.string.add_new_vehicle_year_error_text
            vehicleModel.isNullOrEmpty() -> R.string.add_new_vehicle_model_error_text
            else -> null
        }

        if (errorId != null) {
            requireContext().showErrorDialog(message = getString(errorId)) {}
            return
        }

        // The field values are read from the views again rather than reused from the checked
        // values above. type is sent as the name of whatever enum getEnumFromDisplayableString
        // returns for the field's display text, or null when it returns null.
        viewModel.saveVehicleDetails(
            lifecycleOwner = viewLifecycleOwner,
            unitId = requireView().findViewById<CustomEditText>(R.id.et_vehicle_name).text.toString(),
            type = VehicleType.getEnumFromDisplayableString(
                requireView().findViewById<CustomEditText>(R.id.et_vehicle_type).text.toString()
            )?.name,
            vin = requireView().findViewById<CustomEditText>(R.id.et_vehicle_vin).text.toString(),
            make = requireView().findViewById<CustomEditText>(R.id.et_vehicle_make).text.toString(),
            plateNumber = requireView().findViewById<CustomEditText>(R.id.et_vehicle_plate_number).text.toString(),
            currentOdometer = requireView().findViewById<CustomEditText>(R.id.et_vehicle_current_odometer).text.toString(),
            gvw = requireView().findViewById<CustomEditText>(R.id.et_vehicle_gvw).text.toString(),
            nextMaintenanceDate = requireView().findViewById<CustomEditText>(R.id.et_vehicle_next_maintenance).text.toString(),
            notes = requireView().findViewById<CustomEditText>(R.id.et_vehicle_notes).text.toString(),
            deviceType = requireView().findViewById<CustomEditText>(R.id.et_vehicle_hardware_type).text.toString(),
            hardwareDeviceKey = if (requireView().findViewById<CustomEditText>(R.id.et_vehicle_eld_name).text.isNullOrEmpty()) {
                -1
            } else {
                // A non-empty ELD name is mapped to its device key by the view model; an empty one
                // sends -1 instead.
                viewModel.getELDKeyFromDeviceName(
                    requireView().findViewById<CustomEditText>(R.id.et_vehicle_eld_name).text.toString()
                )
            },
            deviceSn = requireView().findViewById<CustomEditText>(R.id.et_vehicle_device_sn).text.toString(),
            year = requireView().findViewById<CustomEditText>(R.id.et_vehicle_year).text.toString().toIntOrNull(),
            model = requireView().findViewById<CustomEditText>(R.id.et_vehicle_model).text.toString(),
            vehicleId = if (isEdit) vehicle?.id else null,
            isEdit = isEdit
        )
    }

    /**
     * For edit Vehicle. Display user the previously entered data for edit
     * @param vehicle -> object having current vehicle information
     * */
    private fun displayVehicleData(vehicle: Vehicle) {
        // In edit mode the VIN cannot be changed, and this method is the only place that disables
        // the field.
        requireView().findViewById<CustomEditText>(R.id.et_vehicle_vin).isEnabled = false
        vehicle.name?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_name).setText(it)
        }
        // The stored type is matched against each item's item.toString(). A match is marked
        // checked, stored as the selection and shown by its display name; with no match, the raw
        // stored string is shown instead.
        vehicle.type?.let {
            val filteredList = viewModel.getAvailableVehicleTypes().filter { vehicleType ->
                vehicleType.item?.toString() == it
            }
            // Only the first match is used if several items give the same string.
            if (filteredList.isNotEmpty()) {
                filteredList[0].isChecked = true
                viewModel.setSelectedVehicleType(filteredList[0])
                requireView().findViewById<CustomEditText>(R.id.et_vehicle_type)
                    .setText(filteredList[0].itemName)
            } else {
                requireView().findViewById<CustomEditText>(R.id.et_vehicle_type).setText(it)
            }
        }
        vehicle.vin?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_vin).setText(it)
        }
        vehicle.make?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_make).setText(it)
        }
        vehicle.plateNumber?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_plate_number).setText(it)
        }
        vehicle.currentOdometer?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_current_odometer)
                .setText(it.toString())
        }
        vehicle.gvw?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_gvw).setText(it.toString())
        }
        vehicle.nextMaintenanceDate?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_next_maintenance)
                .setText(it)
        }
        // This mirrors the type lookup; the shown text is later sent as deviceType exactly as
        // displayed.
        vehicle.deviceType?.let {
            val filteredList = viewModel.getAvailableDeviceTypes().filter { deviceType ->
                deviceType.item?.toString() == it
            }
            if (filteredList.isNotEmpty()) {
                filteredList[0].isChecked = true
                viewModel.setSelectedDeviceType(filteredList[0])
                requireView().findViewById<CustomEditText>(R.id.et_vehicle_hardware_type)
                    .setText(filteredList[0].itemName)
            } else {
                requireView().findViewById<CustomEditText>(R.id.et_vehicle_hardware_type)
                    .setText(it)
            }
        }
        // A stored device key makes the ELD name label and field visible even when the hardware
        // type is not "ELD".
        vehicle.hardwareDeviceKey?.let {
            requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_eld_name).visibility =
                VISIBLE
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_eld_name).visibility =
                VISIBLE
            // Items are matched on deviceKey. Before the ELD list has loaded there may be no
            // match, and then the key number itself is shown as text until the list's observer
            // calls this method again.
            val filteredList = viewModel.getAvailableHardwareTypes().filter { hardwareType ->
                hardwareType.item.deviceKey == it
            }
            if (filteredList.isNotEmpty()) {
                filteredList[0].isChecked = true
                viewModel.setSelectedHardwareType(filteredList[0])
                requireView().findViewById<CustomEditText>(R.id.et_vehicle_eld_name)
                    .setText(filteredList[0].itemName)
            } else {
                requireView().findViewById<CustomEditText>(R.id.et_vehicle_eld_name)
                    .setText(it.toString())
            }
        }
        // As with the device key, a stored serial number shows its label and field whatever
        // hardware type is selected.
        vehicle.deviceSn?.let {
            requireView().findViewById<AppCompatTextView>(R.id.tv_vehicle_device_sn).visibility =
                VISIBLE
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_device_sn).visibility =
                VISIBLE
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_device_sn).setText(it)
        }

        // The year is shown as plain digits, the same form the save parses back with toIntOrNull.
        vehicle.year?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_year).setText(it.toString())
        }
        vehicle.model?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_model).setText(it)
        }
        vehicle.notes?.let {
            requireView().findViewById<CustomEditText>(R.id.et_vehicle_notes).setText(it)
        }
    }
}
