/*
 * Collects the trailer form's inputs, checks the required ones and sends an add-or-edit request
 * through AddTrailerRepository. A failed check posts a localized message on alertObserver, and no
 * request is sent. The chosen type lives in selectedTrailerType, and both the selection list and
 * the request read it, so the screen sets it before saving. Results come back through the
 * repository streams exposed here, not as return values.
 */
package com.bellelin.eld.ui.trailer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eldcore.models.AddTrailerRequest
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.TrailerType
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.AddTrailerRepository
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.isValid
import java.util.Calendar

class AddTrailerViewModel(private val repo: AddTrailerRepository) : ViewModel() {
    /**
     * Stays null until the screen sets it, and while null it stops onSaveTrailer with the
     * select-type error.
     */
    var selectedTrailerType: TrailerType? = null
    val alertObserver = MutableLiveData<String>()

    fun observeUpdatedTrailer() = repo.observeUpdatedTrailer

    /**
     * Rebuilt on every read, so each entry's isSelected matches the current selectedTrailerType.
     */
    val trailerTypeSelectionItems get() = TrailerType.values().map {
        SettingsSelectionItem(it, getTrailerLabel(it), isSelected = selectedTrailerType == it)
    }

    /**
     * Resolves the type's string resource through the application instance, so the label follows
     * the app's locale; a type with no mapping gets an empty label.
     */
    fun getTrailerLabel(type: TrailerType) = when (type) {
        TrailerType.Flatbed -> R.string.trailer_type_flatbed
        TrailerType.DryVan -> R.string.trailer_type_dry_van
        TrailerType.Reefer -> R.string.trailer_type_reefer
        TrailerType.Tanker -> R.string.trailer_type_tanker
        TrailerType.Dump -> R.string.trailer_type_dump
        TrailerType.Vacuum -> R.string.trailer_type_vacuum
        TrailerType.Pneumatic -> R.string.trailer_type_pneumatic
        TrailerType.Other -> R.string.trailer_type_other
        else -> null
    }?.let { ClutchApp.instance.getString(it) } ?: ""

    val assignedVehicleName: String?
        get() = repo.assignedVehicle?.name

    val currentYear: String
        get() = DateUtils.getCalendar().get(Calendar.YEAR).toString()

    suspend fun updateTrailer(trailer: Trailer) {
        repo.updateTrailer(trailer)
    }

    fun onSaveTrailer(
        lifecycleOwner: LifecycleOwner,
        unitId: String?,
        vin: String?,
        year: String?,
        make: String?,
        model: String?,
        plateNum: String?,
        gvw: String?,
        notes: String?,
        deviceSerialNum: String?,
        trailerId: Int?,
        isEdit: Boolean = false,
    ) {
        // With no assigned vehicle, or one without an id, the method returns without posting an
        // alert or sending a request.
        repo.assignedVehicle?.let { assignedVehicle ->
            assignedVehicle.id?.let { vehicleId ->
                // Validate required fields before sending the request
                val errorRes = when {
                    selectedTrailerType == null -> R.string.add_trailer_select_type_error
                    unitId?.isValid() != true -> R.string.add_trailer_unit_id_error
                    vin?.isValid() != true -> R.string.add_trailer_vin_error
                    year?.isValid() != true -> R.string.add_trailer_year_error
                    else -> null
                }
                errorRes?.let {
                    alertObserver.postValue(ClutchApp.instance.getString(it))
                    // This returns from onSaveTrailer itself, not just the lambda, so no request
                    // is built.
                    return
                }
                // Add and edit use the same request. trailerId and isEdit go through unchanged,
                // and companyId is read from the repository when the save runs.
                AddTrailerRequest(
                    id = trailerId,
                    trailerTypeId = selectedTrailerType?.value,
                    name = unitId,
                    vin = vin,
                    year = year?.toInt(),
                    make = make,
                    model = model,
                    licenseNumber = plateNum,
                    grossVehicleWeight = gvw,
                    notes = notes,
                    deviceSerialNumber = deviceSerialNum,
                    assignedVehicleId = vehicleId,
                    companyId = repo.companyId,
                ).also { request ->
                    repo.addTrailer(lifecycleOwner, request, isEdit)
                }
            }
        }
    }

    fun saveTrailerObserver() = repo.addTrailerObserver

    /**
     * A null preference counts as false.
     */
    val isDvirOnlyUser get() = PreferenceHelper.isDvirOnlyApp() ?: false

    val isFreemiumUser get() = PreferenceHelper.getCurrentTier().isFreemium()
}
