/*
 * Backs a driver settings screen: it keeps option lists for vehicle type, cycle rule, exceptions
 * and distance unit, tracks the selected value of each, and posts display values through LiveData.
 * A selection is applied through a private onSelect method that sets the stored value, flips the
 * isSelected flags and recomputes which options in the other lists are available, so one choice
 * can clear or force another. loadSettings rebuilds the lists and selections from the repository
 * response and then asks for additional rules, which can remove the oilfield exception.
 * saveSettings sends the four stored selections to the repository, and the remaining methods pass
 * through to repository, hardware and Bluetooth calls.
 */
package com.bellelin.eld.ui.settings

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.NotificationUtils
import com.bellelin.eld.ui.splash.SplashActivity
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BTDevice
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BleHelper
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareConnection
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.DistanceUnit
import com.bellelin.eldcore.models.settings.DriverSettings
import com.bellelin.eldcore.models.settings.Exceptions
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.SettingsRepository
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.SettingsUtils
import java.lang.ref.WeakReference
import java.util.ArrayList

class SettingsViewModel(val repo: SettingsRepository) : ViewModel() {
    val observeVehicleTypesAvailability = MutableLiveData<Boolean>()
    val observeExceptionsAvailability = MutableLiveData<Boolean>()
    val observeVehicleType = MutableLiveData<String>()
    /**
     * Carries the whole selected item rather than only its name, unlike the other selection
     * LiveData.
     */
    val observeCycleRule = MutableLiveData<SettingsSelectionItem<CycleRule>>()
    val observeExceptions = MutableLiveData<String>()
    val observeDistanceUnit = MutableLiveData<String>()
    val observeDevice = MutableLiveData<String>()
    val observeCycleChangeError = MutableLiveData<String>()
    val observeStartTime = MutableLiveData<Int>()

    fun observeAdditionalRules() = repo.observeAdditionalRules
    fun observeSaveSettings() = repo.observeSaveSettings


    /**
     * Shared with the UI through the getters below. Availability and selection are stored as flags
     * on these item objects, so a flag written here is seen by every holder of the list.
     */
    private var vehicleTypes: List<SettingsSelectionItem<VehicleType>>? = null
    private var cycleRules: List<SettingsSelectionItem<CycleRule>>? = null
    private var exceptions: List<SettingsSelectionItem<Exceptions>>? = null
    private var distanceUnits: List<SettingsSelectionItem<DistanceUnit>>? = null

    /**
     * These stay null until an onSelect method runs, and saveSettings refuses to save while any of
     * them is null.
     */
    private var selectedVehicleType: VehicleType? = null
    var selectedCycleRule: CycleRule? = null
        private set
    private var selectedExceptions: MutableList<Exceptions>? = null
    private var selectedDistanceUnit: DistanceUnit? = null
    var isFromLogin: Boolean = false

    /**
     * Weak so that keeping this ViewModel does not keep a screen alive. It is compared by identity
     * to register the additional-rules observer only once per owner.
     */
    private var additionalRulesOwner: WeakReference<LifecycleOwner>? = null

    init {
        // This fills the lists with every option but sets no selection. Selections come from
        // loadSettings or from the user.
        initData(ClutchApp.instance)
    }

    private fun initData(context: Context) {
        vehicleTypes = SettingsUtils.getVehicleTypes(context)
        cycleRules = SettingsUtils.getCycleRules(context)
        exceptions = SettingsUtils.getExceptions(context)
        distanceUnits = SettingsUtils.getDistanceUnits(context)
    }

    private fun initDefaultValues() {
        setSelected(CycleRule.USA_60_7)
        setSelected(VehicleType.Property)
        setSelected(DistanceUnit.Miles)
        setExceptionsSelected(ArrayList())
    }

    /**
     * Picks a branch from the runtime type of item. A null item, or a value missing from the
     * current list, changes nothing and posts nothing.
     */
    private fun <T> setSelected(item: T?) {
        if (item is VehicleType) {
            val selected = vehicleTypes?.firstOrNull { it.item == item } ?: return
            selected.isSelected = true
            onSelectVehicleType(selected)
        } else if (item is CycleRule) {
            val selected = cycleRules?.firstOrNull { it.item == item } ?: return
            selected.isSelected = true
            onSelectCycleRule(selected)
        } else if (item is DistanceUnit) {
            val selected = distanceUnits?.firstOrNull { it.item == item } ?: return
            selected.isSelected = true
            onSelectDistanceUnit(selected)
        }
    }

    /**
     * Values with no matching item in exceptions are dropped. An empty or null input still reaches
     * onSelectExceptions with an empty list, which clears the selection.
     */
    private fun setExceptionsSelected(items: List<Exceptions>?) {
        val selectedItems = mutableListOf<SettingsSelectionItem<Exceptions>>()
        items?.forEach { item ->
            exceptions?.firstOrNull { it.item == item }?.apply {
                isSelected = true
                selectedItems.add(this)
            }
        }
        onSelectExceptions(selectedItems)
    }

    /**
     * Reads selectedVehicleType and selectedCycleRule, so callers set those first. The selection
     * is cleared when any exception is unavailable, even if none was selected, and always when
     * cycleRuleChanged is true.
     */
    private fun updateExceptionsAvailability(cycleRuleChanged: Boolean = false) {
        if (exceptions.isNullOrEmpty()) {
            observeExceptionsAvailability.postValue(false)
        } else {
            exceptions?.forEach { exception ->
                exception.isAvailable =
                    SettingsUtils.isExceptionAvailable(selectedVehicleType, selectedCycleRule, exception.item)
            }

            if (exceptions?.any { !it.isAvailable } == true || cycleRuleChanged) {
                clearExceptions()
            }

            // Posts true only if at least one exception is still available after the
            // recalculation.
            observeExceptionsAvailability.postValue(exceptions?.any { it.isAvailable == true } == true)
        }
    }

    private fun clearExceptions() {
        selectedExceptions?.clear()
        exceptions?.forEach { it.isSelected = false }

        observeExceptions.postValue("")
    }

    private fun updateVehicleTypesAvailability() {
        // When the cycle rule does not allow a vehicle type choice, the type is forced to
        // Property, which in turn reruns the exception availability check.
        val vehicleTypesAvailable = SettingsUtils.isVehicleTypeSelectionAvailable(selectedCycleRule)
        if (!vehicleTypesAvailable) {
            setSelected(VehicleType.Property)
        }

        observeVehicleTypesAvailability.postValue(vehicleTypesAvailable)
    }

    fun onSelectVehicleType(selections: List<SettingsSelectionItem<VehicleType>>?) {
        // Only the first item of the list is used; a null list is ignored.
        val selected = selections?.get(0) ?: return
        onSelectVehicleType(selected)
    }

    // Used with initial setting
    private fun onSelectVehicleType(selected: SettingsSelectionItem<VehicleType>) {
        observeVehicleType.postValue(selected.itemName)

        // Stored before updateExceptionsAvailability, which reads it.
        selectedVehicleType = selected.item
        vehicleTypes?.forEach {
            it.isSelected = selected.item == it.item
        }

        // Marks which cycle rules the new vehicle type allows, but does not change the selected
        // cycle rule.
        cycleRules?.forEach {
            it.isAvailable = SettingsUtils.isCycleRuleAvailableForVehicleType(selected.item, it.item)
        }

        updateExceptionsAvailability()
    }

    fun onSelectCycleRule(selections: List<SettingsSelectionItem<CycleRule>>?) {
        val selected = selections?.get(0) ?: return
        // The change is applied only if the repository allows it. Otherwise the error text is
        // formatted with it.second / 60, so a reported 120 appears as 2.
        repo.isCycleChangeAllowed(selected.item) {
            if (it.first) {
                onSelectCycleRule(selected)
            } else {
                observeCycleChangeError.postValue(
                    ClutchApp.instance.getString(
                        R.string.settings_cycle_switch_canada_error,
                        it.second / 60
                    )
                )
            }
        }
    }


    // Used with initial setting
    private fun onSelectCycleRule(selected: SettingsSelectionItem<CycleRule>) {
        // Order matters here: the selected rule is stored first because both update calls read it.
        // Then exceptions are cleared, and only after that may the vehicle type be forced to
        // Property.
        observeCycleRule.postValue(selected)

        selectedCycleRule = selected.item
        cycleRules?.forEach {
            it.isSelected = selected.item == it.item
        }

        vehicleTypes?.forEach {
            it.isAvailable = SettingsUtils.isCycleRuleAvailableForVehicleType(it.item, selected.item)
        }

        // Passing true clears the selected exceptions on every cycle rule change, even when they
        // are all still available.
        updateExceptionsAvailability(true)
        updateVehicleTypesAvailability()
    }

    fun onSelectExceptions(selections: List<SettingsSelectionItem<Exceptions>>?) {
        if (selections == null) {
            return
        }

        // Replaces the previous selection entirely instead of adding to it.
        selectedExceptions = selections.map { it.item }.toMutableList()
        exceptions?.forEach { exception ->
            exception.isSelected = selectedExceptions?.contains(exception.item) == true
        }

        // The text is built from the isSelected flags of the whole list, so the flags must be
        // updated before this line.
        observeExceptions.postValue(SettingsUtils.getExceptionsText(exceptions))
    }

    fun onSelectDistanceUnit(selections: List<SettingsSelectionItem<DistanceUnit>>?) {
        val selected = selections?.get(0) ?: return
        onSelectDistanceUnit(selected)
    }

    private fun onSelectDistanceUnit(selected: SettingsSelectionItem<DistanceUnit>) {
        observeDistanceUnit.postValue(selected.itemName)
        selectedDistanceUnit = selected.item
        distanceUnits?.forEach {
            it.isSelected = selected.item == it.item
        }
    }

    fun getAvailableVehicleTypes(): List<SettingsSelectionItem<VehicleType>> {
        return getAvailableList(vehicleTypes)
    }

    fun getAvailableCycleRules(): List<SettingsSelectionItem<CycleRule>> {
        return getAvailableList(cycleRules)
    }

    fun getAvailableExceptions(): List<SettingsSelectionItem<Exceptions>> {
        return getAvailableList(exceptions)
    }

    /**
     * Returns a new list that holds the same item objects. Copying isSelected into isChecked
     * therefore marks the shared items, so a dialog starts from the current selection. A null list
     * gives an empty list.
     */
    private fun <T> getAvailableList(list: List<SettingsSelectionItem<T>>?): List<SettingsSelectionItem<T>> {
        return (list?.filter { it.isAvailable }?.toMutableList() ?: mutableListOf()).apply {
            forEach { it.isChecked = it.isSelected }
        }
    }

    fun getDistanceUnits(): List<SettingsSelectionItem<DistanceUnit>> {
        // Unlike the other getters, distance units are never filtered by availability.
        distanceUnits?.forEach { it.isChecked = it.isSelected }
        return distanceUnits.orEmpty()
    }

    fun isYardMovesEnabled() = repo.isYardMovesEnabled
    fun isPersonalConveyanceEnabled() = repo.isPersonalConveyanceEnabled
    fun isNonDotTripEnabled() = repo.isNonDotEnabled
    fun getHardware(context: Context) = repo.getHardware(context)

    fun loadSettings(lifecycleOwner: LifecycleOwner) {
        repo.observeLoadSettings.postValue(Resource.loading())
        // Each emission reapplies settings. Only a finished one calls getAdditionalRules, which
        // sends one request and registers its observer once per lifecycle owner.
        repo.observeLoadSettings.observe(lifecycleOwner) {
            updateSettingsData(it.data)
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                getAdditionalRules(lifecycleOwner)
            }
        }
        repo.loadSettings()
    }

    /**
     * A null response leaves everything unchanged. The lists are rebuilt before the selections are
     * applied, so setSelected finds items in the new lists.
     */
    private fun updateSettingsData(data: DriverSettings?) {
        data?.let {
            val context = ClutchApp.instance

            it.cycleRulesResponse?.apply {
                vehicleTypes = SettingsUtils.getVehicleTypeSettingsItems(context, assignedVehicleTypes)
                cycleRules = SettingsUtils.getCycleTypeSettingsItems(context, assignedCycleRules)
                exceptions = SettingsUtils.getExceptionsSettingsItems(context, assignedExceptions)
                distanceUnits = SettingsUtils.getDistanceUnits(context)
            }

            // Missing values fall back to defaults; for example, a null vehicleType selects
            // Property. The cycle rule goes first because applying it clears exceptions, and the
            // loaded exceptions are applied after it so they survive.
            setSelected(CycleRule.get(it.cycleRule ?: CycleRule.default.value))
            setSelected(VehicleType.get(it.vehicleType ?: VehicleType.Property.value))
            setSelected(DistanceUnit.get(it.distanceUnit ?: DistanceUnit.Miles.value))

            observeStartTime.postValue(it.startTime ?: 0)

            // If the response has no exceptions, none are reapplied, and the selection stays as
            // the earlier steps left it.
            it.exceptions?.apply {
                setExceptionsSelected(SettingsUtils.getExceptions(filterNotNull()))
            }

            // Runs after the selections so the exception flags match the final vehicle type and
            // cycle rule.
            updateExceptionsAvailability()
        }
    }

    private fun getAdditionalRules(lifecycleOwner: LifecycleOwner) {
        // Identity check against the weakly held owner. A new or collected owner registers a new
        // observer, while a repeat call for the same owner only sends the request again.
        if (additionalRulesOwner?.get() !== lifecycleOwner) {
            additionalRulesOwner = WeakReference(lifecycleOwner)
            repo.observeAdditionalRules.observe(lifecycleOwner) {
                // On an error the list is trimmed only when the repository reports that the
                // oilfield exception is not available. On success it is trimmed unless
                // showOilfieldWaiting is true.
                if (it.status == Status.SUCCESS || (it.status == Status.ERROR && !repo.isOilfieldExceptionAvailable)) {
                    if (it.data?.showOilfieldWaiting != true) {
                        val oilfieldException = exceptions?.firstOrNull { exception ->
                            exception.item == Exceptions.OilfieldException
                        }

                        // Removes the item from the shared list itself, so later
                        // getAvailableExceptions calls and exception text no longer include it.
                        exceptions?.let { list ->
                            if (oilfieldException != null) {
                                (list as MutableList).remove(oilfieldException)
                            }
                        }
                    }

                    updateExceptionsAvailability()
                }
            }
        }

        repo.getAdditionalRules(lifecycleOwner)
    }

    fun saveSettings(lifecycleOwner: LifecycleOwner, context: Context, startTimeInMinutes: Int = 0) {
        // Loading is posted first, so observers see loading and then either the error below or the
        // repository's result.
        observeSaveSettings().postValue(Resource.loading())

        // selectedExceptions is only set by onSelectExceptions, so saving fails until an exception
        // selection, even an empty one, has been applied.
        if (selectedVehicleType == null || selectedCycleRule == null ||
            selectedExceptions == null || selectedDistanceUnit == null) {
            observeSaveSettings().postValue(Resource.error(""))
            return
        }

        repo.saveSettings(
            lifecycleOwner,
            selectedVehicleType!!,
            selectedCycleRule!!,
            selectedExceptions!!,
            selectedDistanceUnit!!,
            context,
            startTimeInMinutes
        )
    }

    fun getNextScreen() = repo.getNextScreen()

    fun isInNonVehicleMode() =
        repo.vehicleManager.isInNonVehicleMode()

    fun isEldVehicle() = repo.vehicleManager.isEldVehicle()

    fun scanForEldDevices(context: Context, result: (List<SettingsSelectionItem<BTDevice>>) -> Unit) {
        repo.scanEldDevices(context, object : BleHelper.BluetoothScanResult {
            override fun onFoundLeDevice(devicesList: List<BTDevice>, pairedDevices: Set<BluetoothDevice>?) {
                // A null result from getELDItems is not passed on. Otherwise the callback receives
                // a copy of the list each time the scanner reports.
                SettingsUtils.getELDItems(devicesList, pairedDevices)?.apply {
                    result.invoke(toList())
                }
            }
        })
    }

    fun onSelectDevice(device: BluetoothDevice) {
        // Devices with no name are shown by their address.
        observeDevice.postValue(device.name ?: device.address)
        val notificationUtils = NotificationUtils(ClutchApp.instance)
        // The notification is built before the connection is requested and handed to
        // connectToHardware together with the device.
        val notificationBuilder = notificationUtils.createNotificationBuilder(
            ClutchApp.instance.getString(R.string.app_name),
            ClutchApp.instance.getString(R.string.app_running_in_background_message),
            SplashActivity()
        )

        repo.connectToHardware(ClutchApp.instance, device, notificationBuilder)
    }

    fun isInLocalRadiusCycleRule() = repo.settingsManager.getCycleRule().isLocalRadius

    fun isSufficientBreakForCycleResetTaken(callback: (isTaken: Boolean) -> Unit) {
        // Only the Boolean part of the repository's pair is passed on; the second value is
        // dropped.
        repo.isSufficientBreakForCycleResetTaken {
            if (it.first) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun getHardwareConnectionType() = repo.getHardwareType()

    fun isBluetoothHardware() = getHardwareConnectionType() == HardwareConnection.BLUETOOTH
}
