package com.bellelin.eld.ui.dvir.dvir_edit

/** No-op callback used by [InspectionsDVIREditFragment.validateTrailerCondition]. */
internal object TrailerConditionNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
