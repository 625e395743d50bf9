/*
 * Maps a PartDetails to its part name, giving an empty string when the name is null.
 */
package com.bellelin.eld.ui.work_order_detail

import com.bellelin.eldcore.network.responsemodels.PartDetails

internal object PartNameExtractor : (PartDetails) -> CharSequence {
    override fun invoke(part: PartDetails): CharSequence = part.partName ?: ""
}
