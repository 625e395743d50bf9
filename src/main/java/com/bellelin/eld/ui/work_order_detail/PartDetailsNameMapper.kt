/*
 * Maps a PartDetails to its part name, giving an empty string when the name is null.
 */
package com.bellelin.eld.ui.work_order_detail

import com.bellelin.eldcore.network.responsemodels.PartDetails

internal object PartDetailsNameMapper : (PartDetails) -> CharSequence {
    override fun invoke(details: PartDetails): CharSequence = details.partName ?: ""
}
