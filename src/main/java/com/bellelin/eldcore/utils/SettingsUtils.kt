/*
 * Turns settings enums into localized labels and selection-list items, converts setting values to
 * and from comma-joined strings, and decides which cycle rules, vehicle types and exceptions can
 * be chosen together. Label extensions map each enum constant to a string resource and read it
 * through the supplied Context. The list builders wrap either every constant or only the assigned
 * value strings in SettingsSelectionItem, using those labels. The availability checks build on one
 * another: isCycleRuleAvailableForVehicleType reuses isVehicleTypeSelectionAvailable, and
 * isExceptionAvailable checks the vehicle type before the cycle rule.
 */
package com.bellelin.eldcore.utils

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.bellelin.eldcore.R
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BTDevice
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BluetoothHelper
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.DistanceUnit
import com.bellelin.eldcore.models.settings.Exceptions
import com.bellelin.eldcore.models.settings.HardwareType
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.models.settings.VehicleType

object SettingsUtils {

    /**
     * The when has no else branch, so a new VehicleType constant will not compile until it gets a
     * resource here; the same holds for the other non-null label extensions.
     */
    fun VehicleType.getLabel(context: Context): String {
        val stringId = when (this) {
            VehicleType.Property -> R.string.vehicle_type_property
            VehicleType.Passenger -> R.string.vehicle_type_passenger
        }
        return context.getString(stringId) ?: ""
    }

    fun CycleRule.getLabel(context: Context): String {
        val stringId = when (this) {
            CycleRule.USA_60_7 -> R.string.cycle_rule_usa_60_7
            CycleRule.USA_70_8 -> R.string.cycle_rule_usa_70_8
            CycleRule.TEXAS_70_7 -> R.string.cycle_rule_texas_70_7
            CycleRule.CANADA_70_7_SOUTH -> R.string.cycle_rule_canada_south_70_7
            CycleRule.CANADA_120_14_SOUTH -> R.string.cycle_rule_canada_south_120_14
            CycleRule.CANADA_80_7_NORTH -> R.string.cycle_rule_canada_north_80_7
            CycleRule.CANADA_120_14_NORTH -> R.string.cycle_rule_canada_north_120_14
            CycleRule.MEXICO -> R.string.cycle_rule_mexico
            CycleRule.LOCAL_RADIUS -> R.string.cycle_rule_local_radius
            CycleRule.ALBERTA_70_7 -> R.string.cycle_rule_alberta_70_7
            CycleRule.ALBERTA_120_14 -> R.string.cycle_rule_alberta_120_14
            CycleRule.CALIFORNIA_PROPERTY_INTRASTATE_80_8 -> R.string.cycle_rule_california_property_intra
            CycleRule.CALIFORNIA_PASSENGER_INTRASTATE_80_8 -> R.string.cycle_rule_california_passenger_intra
            CycleRule.CALIFORNIA_SCHOOL_PUPIL -> R.string.cycle_rule_california_school_pupil
            CycleRule.CALIFORNIA_FLAMMABLE_LIQUID -> R.string.cycle_rule_california_flammable_liquid
            CycleRule.CALIFORNIA_FARM_PRODUCT -> R.string.cycle_rule_california_farm_product
            CycleRule.FLORIDA_PROPERTY_INTRASTATE_70_7 -> R.string.cycle_rule_florida_intra_70_7
            CycleRule.FLORIDA_PROPERTY_INTRASTATE_80_8 -> R.string.cycle_rule_florida_intra_80_7
        }
        return context.getString(stringId) ?: ""
    }

    fun Exceptions.getLabel(context: Context): String {
        val stringId = when (this) {
            Exceptions.Minutes30 -> R.string.exception_30_min_break
            Exceptions.Hour24 -> R.string.exception_24_hr_reset
            Exceptions.OilfieldException -> R.string.exception_oil_field
        }
        return context.getString(stringId) ?: ""
    }

    /**
     * The receiver is nullable; null and any constant not listed here fall to else and produce
     * "-". ATracks and PT30 share one label resource.
     */
    fun HardwareType?.getLabel(context: Context): String {
        val stringId = when (this) {
            HardwareType.Simma -> R.string.hardware_simma
            HardwareType.J1939 -> R.string.hardware_simma_heavy_duty
            HardwareType.OBD2 -> R.string.hardware_simma_light_duty
            HardwareType.IOSIX -> R.string.hardware_iosix
            HardwareType.ATracks -> R.string.hardware_pt30
            HardwareType.PT30 -> R.string.hardware_pt30
            HardwareType.Xirgo -> R.string.hardware_xirgo
            HardwareType.Geometris -> R.string.hardware_geometris
            HardwareType.DIGI -> R.string.hardware_digi
            else -> null
        }
        return stringId?.let { context.getString(it) } ?: "-"
    }

    /**
     * Items follow enum declaration order and come back in a mutable list, so callers can edit it.
     */
    fun getVehicleTypes(context: Context) = VehicleType.values().map {
        SettingsSelectionItem(it, it.getLabel(context))
    }.toMutableList()

    fun getCycleRules(context: Context) = CycleRule.values().map {
        SettingsSelectionItem(it, it.getLabel(context))
    }.toMutableList()

    fun getExceptions(context: Context) = Exceptions.values().map {
        SettingsSelectionItem(it, it.getLabel(context))
    }.toMutableList()

    /**
     * Returns null for a null list and an empty string when nothing is selected; selected labels
     * "A" and "B" give "A, B". These are display labels joined with ", ", unlike the stored values
     * that getExceptionsString joins with ",".
     */
    fun getExceptionsText(exceptions: List<SettingsSelectionItem<Exceptions>>?) =
        exceptions?.filter { it.isSelected }?.joinToString(", ") { it.itemName }

    fun DistanceUnit.getLabel(context: Context): String {

        val id = when (this) {
            DistanceUnit.Kilometers -> R.string.settings_distance_unit_km
            DistanceUnit.Miles -> R.string.settings_distance_unit_miles
        }
        return context.getString(id)
    }


    fun DistanceUnit.getSpeedLabel(context: Context): String {

        val id = when (this) {
            DistanceUnit.Kilometers -> R.string.speed_unit_km
            DistanceUnit.Miles -> R.string.speed_unit_miles
        }
        return context.getString(id)
    }

    fun getDistanceUnits(context: Context) =
        DistanceUnit.values().map { SettingsSelectionItem(it, it.getLabel(context)) }

    /**
     * True only for USA_60_7 and USA_70_8; a null rule is not in the set, so it gives false.
     */
    fun isVehicleTypeSelectionAvailable(cycleRule: CycleRule?) =
        cycleRule in setOf(CycleRule.USA_60_7, CycleRule.USA_70_8)

    /**
     * A Property vehicle accepts any rule, even null. A Passenger vehicle accepts only the two US
     * rules. A missing vehicle type accepts none.
     */
    fun isCycleRuleAvailableForVehicleType(
        vehicleType: VehicleType?,
        cycleRule: CycleRule?
    ): Boolean = when (vehicleType) {
        VehicleType.Property -> true

        VehicleType.Passenger -> isVehicleTypeSelectionAvailable(cycleRule)
        null -> false
    }

    /**
     * The answer depends only on the vehicle type and cycle rule, so every exception gets the same
     * result for a given pair.
     */
    fun isExceptionAvailable(
        selectedVehicleType: VehicleType?, selectedCycleRule: CycleRule?, exception: Exceptions
    ): Boolean {
        // A Passenger vehicle blocks every exception, whatever the cycle rule.
        if (selectedVehicleType == VehicleType.Passenger) return false

        // A null rule allows exceptions, while the Texas, Canadian, Alberta, Mexico and
        // local-radius rules exclude them. For example, Property with USA_70_8 gives true, and
        // Property with ALBERTA_70_7 gives false.
        return selectedCycleRule.let {
            it == null || it !in setOf(
                CycleRule.TEXAS_70_7,
                CycleRule.CANADA_70_7_SOUTH,
                CycleRule.CANADA_120_14_SOUTH,
                CycleRule.CANADA_80_7_NORTH,
                CycleRule.CANADA_120_14_NORTH,
                CycleRule.MEXICO,
                CycleRule.LOCAL_RADIUS,
                CycleRule.ALBERTA_70_7,
                CycleRule.ALBERTA_120_14
            )
        }
    }

    /**
     * Each exception is stored by its value, so getList followed by getExceptions can read the
     * text back; null input gives null.
     */
    fun getExceptionsString(list: List<Exceptions>?): String? {
        return list?.joinToString(",") { it.value }
    }

    fun getString(list: List<String>?): String? {
        return list?.joinToString(",")
    }

    /**
     * Splits on a bare comma with no trimming, so "a, b" yields "a" and " b"; null gives null, and
     * empty text gives a single empty string.
     */
    fun getList(text: String?): List<String>? {
        return text?.split(",")
    }

    /**
     * Drops strings that Exceptions.get does not resolve, so the result can be shorter than the
     * input.
     */
    fun getExceptions(exceptions: List<String>?): List<Exceptions>? {
        return exceptions?.mapNotNull { Exceptions.get(it) }
    }

    /**
     * The list passed in is never null, so the result here is always the comma-joined values of
     * every CycleRule in declaration order.
     */
    fun getAllCycleRulesAsString(): String? {
        return getString(CycleRule.values().map { it.value })
    }

    fun getAllVehicleTypesAsString(): String? {
        return getString(VehicleType.values().map { it.value })
    }

    fun getAllExceptionsAsString(): String? {
        return getString(Exceptions.values().map { it.value })
    }

    /**
     * Keeps only strings that resolve through VehicleType.get, in their given order and with
     * duplicates kept. A null input gives null, not an empty list.
     */
    fun getVehicleTypeSettingsItems(
        context: Context, assignedVehicleTypes: List<String>?
    ): MutableList<SettingsSelectionItem<VehicleType>>? {
        return assignedVehicleTypes?.mapNotNull { VehicleType.get(it) }?.map {
            SettingsSelectionItem(it, it.getLabel(context))
        }?.toMutableList()
    }

    fun getCycleTypeSettingsItems(
        context: Context, assignedCycleTypes: List<String>?
    ): MutableList<SettingsSelectionItem<CycleRule>>? {
        return assignedCycleTypes?.mapNotNull { CycleRule.get(it) }?.map {
            SettingsSelectionItem(it, it.getLabel(context))
        }?.toMutableList()
    }

    /**
     * Exceptions are resolved first, and unresolved entries are dropped in the second pass, which
     * gives the same filtering as the vehicle and cycle builders.
     */
    fun getExceptionsSettingsItems(
        context: Context, assignedExceptions: List<String>?
    ): MutableList<SettingsSelectionItem<Exceptions>>? {
        return assignedExceptions?.map { Exceptions.get(it) }?.mapNotNull {
            it?.let { SettingsSelectionItem(it, it.getLabel(context)) }
        }?.toMutableList()
    }

    fun getExceptionsStringList(exceptions: List<Exceptions>): List<String> {
        return exceptions.map { it.value }
    }

    /**
     * Labels each device as "name - address Range: Nm", with the metres taken from
     * BluetoothHelper.getRange applied to the RSSI. A device whose name is null gets an empty
     * label.
     */
    fun getELDItems(
        devicesList: List<BTDevice>,
        pairedDevices: Set<BluetoothDevice>?
    ): MutableList<SettingsSelectionItem<BTDevice>> {

        val devices =
            devicesList.map {
                SettingsSelectionItem(
                    it, if (it.device.getName() == null) "" else (it.device.getName()
                        + " - " + it.device.getAddress()
                        + " Range: " + BluetoothHelper.getRange(it.rssi) + "m")
                )
            }.toMutableList()
        // Pre-checks the first device so a default is selected; an empty list is returned
        // unchanged.
        if (devices.isNotEmpty()) {
            devices[0].isChecked = true
        }

        return devices
    }

    /**
     * Unlike getExceptions, this keeps unresolved strings as null entries, so the result is as
     * long as the input; null input gives an empty list.
     */
    fun getExceptionsFromSettings(exceptions: List<String>?): List<Exceptions?> {
        return exceptions?.map { Exceptions.get(it) } ?: listOf()
    }

    // Affirmation is needed when moving into a Canadian cycle, or from a Canadian cycle into a US one.
    fun isCycleRuleAffirmationRequired(selectedCycleRule: CycleRule?, nextCycle: CycleRule?): Boolean {
        // Returns false at once when nextCycle is null, and skips the current-rule lookup when
        // nextCycle is Canadian. Otherwise a current rule that doesn't resolve through
        // CycleRule.get counts as not Canadian.
        return nextCycle != null && (nextCycle.isCanada || (CycleRule.get(selectedCycleRule?.value)?.isCanada == true &&
            nextCycle.isUsa))
    }
}
