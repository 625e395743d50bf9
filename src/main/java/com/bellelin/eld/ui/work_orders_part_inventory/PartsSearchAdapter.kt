/*
 * Displays part search results as rows showing name, cost and inventory count, and hands the
 * tapped result to the PartsSearchItemClickListener given at construction. The list is private and
 * is only replaced wholesale by setData or emptied by clearData, each followed by a full refresh
 * of every row.
 */
package com.bellelin.eld.ui.work_orders_part_inventory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.PartsSearchItemClickListener
import com.bellelin.eldcore.network.responsemodels.PartSearchDetails
import kotlinx.android.synthetic.main.item_parts_search.view.*
import java.util.Locale

class PartsSearchAdapter(private val itemClickListener: PartsSearchItemClickListener) :
    RecyclerView.Adapter<PartsSearchAdapter.ViewHolder>() {

    private val searchResultList: MutableList<PartSearchDetails> = mutableListOf()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setData(list: List<PartSearchDetails>) {
        searchResultList.clear()
        searchResultList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_parts_search, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = searchResultList[position]

        with(holder.itemView) {
            // The name is capitalized with the US locale before being formatted into the row's
            // string resource.
            tv_part_name.text = resources.getString(
                R.string.search_parts_item_part_name_text,
                (currentItem.partName?.capitalize(Locale.US))
            )
            tv_part_cost.text = resources.getString(
                R.string.search_parts_item_cost_text,
                currentItem.mCost.toString()
            )
            tv_quantity_label.text = resources.getString(
                R.string.search_parts_item_quantity_text,
                currentItem.partsInInventory.toString()
            )
            // Reset on every bind, so a recycled row reports the result now at its position, not
            // the one it showed before.
            setOnClickListener {
                itemClickListener.onSearchResultItemClicked(currentItem)
            }

        }
    }

    override fun getItemCount() = searchResultList.size

    /**
     * Same effect as setData with an empty list.
     */
    fun clearData() {
        searchResultList.clear()
        notifyDataSetChanged()
    }
}
