/*
 * Binds a list of SettingsSelectionItem to rows that show the item name and a radio or checkbox
 * icon. A row tap changes isChecked directly on the shared items. With singleSelection, tapping an
 * unchecked row checks it and unchecks every other row, and tapping a checked row does nothing.
 * Otherwise each tap toggles that row alone. getSelectedItems reads the same mutated items, so the
 * caller's list reflects every tap.
 */
package com.bellelin.eld.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eldcore.models.settings.SettingsSelectionItem

class SettingsSelectionAdapter<T>(val context: Context, val list: List<SettingsSelectionItem<T>>, val singleSelection: Boolean)
    : RecyclerView.Adapter<SettingsSelectionAdapter.ViewHolder>() {

    class ViewHolder(val view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_selection_dialog, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The click listener captures this item and this position, so the listener is replaced on each
     * rebind.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = list[position]
        viewHolder.view.apply {
            findViewById<AppCompatTextView>(R.id.tv_item).text = item.itemName
            findViewById<AppCompatImageView>(R.id.iv_check).setImageResource(getSelectionIconId(item.isChecked, singleSelection))
            findViewById<LinearLayoutCompat>(R.id.layout_item).setOnClickListener {
                if (singleSelection) {
                    // A tap on the row that is already checked is ignored, so single selection
                    // cannot be cleared by tapping.
                    if (!item.isChecked) {
                        // The enclosing check means this always sets isChecked to true.
                        item.isChecked = !item.isChecked
                        list.forEach {
                            if (it != item) it.isChecked = false
                        }
                        // A full refresh is used because any other row may have just been
                        // unchecked.
                        notifyDataSetChanged()
                    }
                }
                else {
                    item.isChecked = !item.isChecked
                    // Only the tapped row changes in multi-select, so only its position is
                    // redrawn.
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Returns the checked items in list order; the result is empty if nothing is checked.
     */
    fun getSelectedItems() = list.filter { it.isChecked }

    /**
     * Radio icons are used for single choice and checkbox icons for multiple choice, each in its
     * checked or unchecked form.
     */
    private fun getSelectionIconId(checked: Boolean, singleChoice: Boolean = true): Int {
        return if (singleChoice) {
            if (checked) R.drawable.ic_radio_btn_checked
            else R.drawable.ic_radio_btn_unchecked
        } else {
            if (checked) R.drawable.ic_checkbox_checked
            else R.drawable.ic_checkbox_unchecked
        }
    }

}
