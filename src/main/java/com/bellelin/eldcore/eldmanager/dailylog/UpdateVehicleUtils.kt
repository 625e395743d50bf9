/*
 * Merges comma-separated text fields from a log with values from an updated vehicle. Each method
 * appends only items not already in the old value, and keeps the old value when there is nothing
 * new. The methods are independent and work on plain strings. Their results pass through the
 * shared trim helper or are rebuilt with joinToString.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.trim

object UpdateVehicleUtils {
    fun getUpdatedCommaSeparatedField(newValue: String?, oldValue: String?): String? {
        var _newValue = newValue
        if (_newValue.isNullOrEmpty()) {
            return oldValue
        }
        if (!oldValue.isNullOrEmpty()) {
            // The whole new value is compared with each old item, so old "A,B" plus "B" stays
            // "A,B" while plus "C" gives "A,B,C".
            if (!oldValue.split(",").contains(newValue))
                _newValue = "$oldValue,$_newValue"
            else
                _newValue = oldValue
        }
        return trim(_newValue, ",")
    }

    fun getUpdatedTrailerIds(
        updatedVehicle: Vehicle,
        oldValue: String?
    ): String? {
        val trailerIds = updatedVehicle.trailers?.map { it.id.toString() }
        // Null trailers leave the old value unchanged.
        if (trailerIds == null) {
            return oldValue
        }
        // With no old value, trailer id 5 builds ",5" before it is passed to trim with ','.
        var _newValue = oldValue ?: ""
        val oldValueList = (oldValue ?: "").split(",")
        trailerIds.forEach {
            if (!oldValueList.contains(it)) {
                _newValue = "$_newValue,$it"
            }
        }
        return trim(_newValue, ",")
    }

    fun getUpdatedTrailerNames(
        updatedVehicle: Vehicle,
        oldValue: String?,
        currentVehicleTrailersOnly: Boolean
    ): String? {
        var trailers: List<Trailer>? = updatedVehicle.trailers
        if (trailers == null) {
            return oldValue
        }
        // When set, only trailers whose vehicleIdPub equals the vehicle id contribute names.
        if (currentVehicleTrailersOnly) {
            trailers = trailers.filter {
                it.vehicleIdPub == updatedVehicle.id
            }
        }
        val trailerNames = trailers.map { it.name.toString() }
        var _newValue = oldValue ?: ""
        val oldValueList = (oldValue ?: "").split(",")
        trailerNames.forEach {
            if (!oldValueList.contains(it)) {
                _newValue = "$_newValue,$it"
            }
        }
        return trim(_newValue, ",")
    }

    fun getUpdatedCoDriverCommaSeparatedField(newValue: String?, oldValue: String?): String? {
        var _newValue = newValue
        if (oldValue.isNullOrEmpty()) {
            // With no old value the new one goes through trim with ',' and then whitespace
            // trimming; a null new value stays null.
            return _newValue?.let { trim(it, ",") }?.trim()
        } else if (_newValue.isNullOrEmpty()) {
            return trim(oldValue, ",").trim()
        } else {
            // Both values are split, filtered with isValid and trimmed, then missing new items are
            // appended, so "A, B" and "B,C" give "A,B,C" when every item passes isValid.
            val list = oldValue.trim().split(",")
                .filter { it.isValid() }
                .map { it.trim() }
                .toMutableList()

            val newList = _newValue!!.trim().split(",")
                .filter { it.isValid() }
                .map { it.trim() }

            newList.forEach {
                if (!list.contains(it.trim()))
                    list.add(it)
            }

            _newValue = list.joinToString(",")
        }
        return _newValue
    }
}
