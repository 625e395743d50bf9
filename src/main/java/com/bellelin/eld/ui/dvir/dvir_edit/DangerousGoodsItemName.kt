/*
 * Returns a dangerous-goods selection item's itemName as a CharSequence, usable wherever a
 * label-mapping function is expected.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

import com.bellelin.eldcore.models.inspection.DangerousGoods
import com.bellelin.eldcore.models.settings.SettingsSelectionItem

internal object DangerousGoodsItemName : (SettingsSelectionItem<DangerousGoods>) -> CharSequence {
    override fun invoke(it: SettingsSelectionItem<DangerousGoods>) = it.itemName
}
