/*
 * Refreshes an invalid inspection location from the view model's latest location, then hands
 * CheckVehicleIdAction to the parts-inspected check as its next step.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

/** After trailer condition: location validation then [InspectionsDVIREditFragment.validateAllPartsInspected]. */
internal class CheckLocationAndPartsAction(private val fragment: InspectionsDVIREditFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.inspectionHelper.isLocationValid()) {
            fragment.inspectionHelper.updateLocation(fragment.viewModel.getLatestLocation())
        }
        fragment.validateAllPartsInspected(CheckVehicleIdAction(fragment))
    }
}
