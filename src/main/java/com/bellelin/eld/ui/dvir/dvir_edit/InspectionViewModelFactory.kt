/*
 * Resolves InspectionDVIREditViewModel via Koin's getViewModel for the stored owner, qualifier and
 * parameters each time it is invoked.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InspectionViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> InspectionDVIREditViewModel {
    /**
     * Koin reuses an instance already in the owner's store.
     */
    override fun invoke(): InspectionDVIREditViewModel =
        owner.getViewModel(InspectionDVIREditViewModel::class, qualifier, parameters)
}
