/*
 * Passes the first selected trailer to the fragment's onTrailerSelected and ignores any further
 * selections.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.settings.SettingsSelectionItem

internal class TrailerSelectedListener(
    private val fragment: InspectionsDVIREditFragment,
) : (List<SettingsSelectionItem<Trailer>>?) -> Unit {
    override fun invoke(selectedTrailers: List<SettingsSelectionItem<Trailer>>?) {
        // Null or empty selections do nothing, guarding the [0] access.
        if (!selectedTrailers.isNullOrEmpty()) {
            fragment.onTrailerSelected(selectedTrailers[0].item)
        }
    }
}
