/*
 * Supplies the file names and the witness-type choice lists used by the accident screens. The
 * fixed temp name links the camera launch to the later compression step. Final image names carry
 * the current timestamp in milliseconds. The witness items cover every AccidentWitnessType, each
 * with its localized label.
 */
package com.bellelin.eld.ui.accidents

import android.content.Context
import com.bellelin.eld.R
import com.bellelin.eldcore.models.AccidentWitnessType
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.utils.DateUtils

object AccidentUiUtils {
    private const val ACCIDENT_TEMP_FILE = "accident_temp.jpg"
    const val FILE_PROVIDER_SUFFIX = ".fileprovider"

    fun getAccidentTempFileName() = ACCIDENT_TEMP_FILE

    /**
     * A timestamp of 1700000000000 gives "IMG_1700000000000.jpeg".
     */
    fun getAccidentImageFileName() = "IMG_${DateUtils.getTimestampMillis()}.jpeg"

    /**
     * An item is selected only when it equals currentSelection, so a null selection marks none.
     */
    fun getWitnessTypeSettingsItems(context: Context, currentSelection: AccidentWitnessType?): List<SettingsSelectionItem<AccidentWitnessType>> =
        AccidentWitnessType.values().map { witnessType ->
            SettingsSelectionItem(
                item = witnessType,
                itemName = getWitnessTypeName(context, witnessType),
                isSelected = (witnessType == currentSelection)
            )
        }

    /**
     * A null type falls to the else branch and yields an empty string.
     */
    fun getWitnessTypeName(context: Context, witnessType: AccidentWitnessType?) =
        when (witnessType) {
            AccidentWitnessType.OTHER_DRIVER -> context.getString(R.string.accident_witness_type_other_driver)
            AccidentWitnessType.PASSENGER -> context.getString(R.string.accident_witness_type_passenger)
            AccidentWitnessType.PASSENGER_OTHER_VEHICLE -> context.getString(R.string.accident_witness_type_passenger_other_vehicle)
            AccidentWitnessType.WITNESS -> context.getString(R.string.accident_witness_type_witness)
            else -> ""
        }

    /**
     * The label here is the enum constant name "OTHER_DRIVER", not the localized text from
     * getWitnessTypeName.
     */
    fun getDefaultWitness(context: Context) =
        SettingsSelectionItem(
            item = AccidentWitnessType.OTHER_DRIVER,
            itemName = AccidentWitnessType.OTHER_DRIVER.name,
            isSelected = true
        )
}
