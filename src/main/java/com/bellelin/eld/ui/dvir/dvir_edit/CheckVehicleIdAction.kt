/*
 * Ends the last-page check chain by calling the view model's getVehicleId through the fragment.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

/**
 * Terminal step after [CheckLocationAndPartsAction].
 */
internal class CheckVehicleIdAction(private val fragment: InspectionsDVIREditFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getVehicleId()
    }
}
