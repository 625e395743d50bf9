/*
 * Forwards a list of selected dangerous-goods items to the fragment's onDangerousGoodsSelected
 * unchanged, so the fragment receives the whole selection at once.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

import com.bellelin.eldcore.models.inspection.DangerousGoods
import com.bellelin.eldcore.models.settings.SettingsSelectionItem

internal class DangerousGoodsSelectedListener(
    private val fragment: InspectionsDVIREditFragment,
) : (List<SettingsSelectionItem<DangerousGoods>>) -> Unit {
    override fun invoke(selected: List<SettingsSelectionItem<DangerousGoods>>) {
        fragment.onDangerousGoodsSelected(selected)
    }
}
