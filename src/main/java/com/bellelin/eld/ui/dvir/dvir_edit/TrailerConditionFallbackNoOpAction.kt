package com.bellelin.eld.ui.dvir.dvir_edit

/** Second no-op callback used by [InspectionsDVIREditFragment.validateTrailerCondition]. */
internal object TrailerConditionFallbackNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
