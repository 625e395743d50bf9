/*
 * Holds the selection state for the add-vehicle form, and forwards saves, updates and ELD lookups
 * to AddNewVehicleRepository, whose LiveData it exposes unchanged. Vehicle types are built once
 * from VehicleType. The device and hardware lists stay empty until setAvailableELDTypes supplies
 * an ELD list. The setSelected methods mark items by name, and the getAvailable methods filter to
 * available items and copy that selection into isChecked. Every list holds the same mutable item
 * objects, so a change made through one call is seen by the others.
 */
package com.bellelin.eld.ui.add_new_vehicle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.VehicleType
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.network.responsemodels.AvailableELDResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.AddNewVehicleRepository
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.utils.DateUtils
import java.util.Calendar

class AddNewVehicleViewModel(private val repository: AddNewVehicleRepository) : ViewModel() {
    private val allVehicleTypes = getVehicleTypes()
    /**
     * setAvailableELDTypes replaces this list rather than updating it, so any earlier device
     * selection is lost when it runs.
     */
    private var allDeviceTypes = emptyList<SettingsSelectionItem<String>>()
    private var allELDTypes = emptyList<SettingsSelectionItem<AvailableELDResponse>>()

    fun observeAddNewVehicleResponse(): MutableLiveData<Resource<Vehicle>> = repository.observeAddNewVehicleResponse

    fun observeAvailableELDResponse(): MutableLiveData<Resource<List<AvailableELDResponse>>> =
        repository.observeAvailableELDResponse

    fun getAvailableVehicleTypes() = getAvailableTypes(allVehicleTypes)

    fun getAvailableDeviceTypes() = getAvailableTypes(allDeviceTypes)

    fun getAvailableHardwareTypes() = getAvailableTypes(allELDTypes)

    fun observeUpdatedVehicle(): MutableLiveData<Int> = repository.observeUpdatedVehicle

    /**
     * Returns the same item objects, not copies, so setting isChecked here changes state this
     * ViewModel keeps; unavailable items are skipped but keep their flags.
     */
    private fun <E> getAvailableTypes(list: List<SettingsSelectionItem<E>>): List<SettingsSelectionItem<E>> {
        val types = list.filter { it.isAvailable }
        types.forEach {
            it.isChecked = it.isSelected
        }
        return types
    }

    private fun getVehicleTypes() = VehicleType.values().map { SettingsSelectionItem(it, it.value) }

    /**
     * Matches by itemName, so every item sharing the chosen name becomes selected, and a name not
     * in the list clears all selections.
     */
    fun setSelectedVehicleType(selectedItem: SettingsSelectionItem<VehicleType>) {
        allVehicleTypes.forEach {
            it.isSelected = it.itemName == selectedItem.itemName
        }
    }

    /**
     * Has no effect before setAvailableELDTypes has run, because the list starts empty.
     */
    fun setSelectedDeviceType(selectedItem: SettingsSelectionItem<String>) {
        allDeviceTypes.forEach {
            it.isSelected = it.itemName == selectedItem.itemName
        }
    }

    /**
     * Item names come from deviceName, so two ELDs with the same name are selected together.
     */
    fun setSelectedHardwareType(selectedItem: SettingsSelectionItem<AvailableELDResponse>) {
        allELDTypes.forEach {
            it.isSelected = it.itemName == selectedItem.itemName
        }
    }

    suspend fun updateVehicle(vehicle: Vehicle) {
        repository.updateVehicle(vehicle)
    }

    fun saveVehicleDetails(
        lifecycleOwner: LifecycleOwner,
        unitId: String? = null,
        type: String? = null,
        vin: String? = null,
        make: String? = null,
        plateNumber: String? = null,
        gvw: String? = null,
        nextMaintenanceDate: String? = null,
        notes: String? = null,
        deviceType: String? = null,
        hardwareDeviceKey: Int? = null,
        deviceSn: String? = null,
        year: Int? = null,
        model: String? = null,
        currentOdometer: String? = null,
        vehicleId: Int? = null,
        isEdit: Boolean = false
    ) {
        repository.saveVehicleDetails(
            lifecycleOwner,
            unitId,
            type,
            vin,
            make,
            plateNumber,
            gvw,
            nextMaintenanceDate,
            notes,
            deviceType,
            hardwareDeviceKey,
            deviceSn,
            year,
            model,
            currentOdometer,
            vehicleId,
            isEdit
        )
    }

    fun getAvailableELD(lifecycleOwner: LifecycleOwner) {
        repository.getAvailableELD(lifecycleOwner)
    }

    /**
     * Rebuilds both the hardware and device lists from scratch; until this runs, neither list
     * offers any choice.
     */
    fun setAvailableELDTypes(eldTypes: List<AvailableELDResponse>) {
        allELDTypes = eldTypes.map { SettingsSelectionItem(it, it.deviceName) }
        // Without any ELD hardware or on the freemium tier only "NONE" can be chosen
        allDeviceTypes = when {
            eldTypes.isEmpty() || PreferenceHelper.getCurrentTier().isFreemium() -> {
                listOf(
                    SettingsSelectionItem(
                        DeviceType.NONE.displayName,
                        DeviceType.NONE.displayName,
                        true,
                        false,
                        true
                    )
                )
            }
            else -> {
                DeviceType.values().toList().map {
                    SettingsSelectionItem(it.displayName, it.displayName)
                }
            }
        }

    }

    /**
     * Takes the first ELD whose deviceName matches, and returns -1 when none does, including
     * before setAvailableELDTypes has run.
     */
    fun getELDKeyFromDeviceName(deviceName: String): Int {
        val item = allELDTypes.firstOrNull { it.item.deviceName == deviceName }
        return item?.item?.deviceKey ?: -1
    }

    fun getYearRange(): List<Int> {
        // Counts down from the current year to 1990 inclusive, so a current year Y gives Y - 1989
        // entries, newest first.
        return (DateUtils.getCalendar().get(Calendar.YEAR) downTo 1990).toList()
    }
}
