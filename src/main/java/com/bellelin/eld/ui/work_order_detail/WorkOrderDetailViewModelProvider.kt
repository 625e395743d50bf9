/*
 * Supplies a WorkOrderDetailViewModel on demand from the Koin container reached through the given
 * component, with an optional qualifier and parameter factory.
 */
package com.bellelin.eld.ui.work_order_detail

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the view model from Koin's root scope.
class WorkOrderDetailViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> WorkOrderDetailViewModel {
    /**
     * Each call does a new lookup, and the Koin definition decides whether the instance is shared.
     */
    override fun invoke(): WorkOrderDetailViewModel =
        callbacks.getKoin().get(qualifier, parameters)
}
