/*
 * Supplies a fixed temporary receipt photo file name, a timestamped image file name and a file
 * provider suffix.
 */
package com.bellelin.eld.ui.fuelinfo

import com.bellelin.eldcore.utils.DateUtils

object FuelUiUtils {
        private const val FUEL_RECEIT_TEMP_FILE = "fuel_receipt_temp.jpg"
    fun getFuelReceiptTempFileName() = FUEL_RECEIT_TEMP_FILE

    fun getFuelReceiptImageFileName() = "IMG_${DateUtils.getTimestampMillis()}.jpeg"

    const val FILE_PROVIDER_SUFFIX = ".fileprovider"
}
