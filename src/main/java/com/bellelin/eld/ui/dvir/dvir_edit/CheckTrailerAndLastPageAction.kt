package com.bellelin.eld.ui.dvir.dvir_edit

/** First of the last-page checks: trailer condition, then [CheckLocationAndPartsAction]. */
internal class CheckTrailerAndLastPageAction(private val fragment: InspectionsDVIREditFragment) : () -> Unit {
    override fun invoke() {
        // Location and parts checks run only through this continuation, never directly from here.
        fragment.validateTrailerCondition(CheckLocationAndPartsAction(fragment))
    }
}
