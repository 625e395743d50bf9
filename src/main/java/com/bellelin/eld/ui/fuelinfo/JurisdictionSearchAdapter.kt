/*
 * Shows stored jurisdictions grouped by category in a RecyclerView, with a header row before each
 * group. At construction it copies the category map from PreferenceHelper into originalList and
 * flattens it into itemList. searchList rebuilds itemList from originalList on every query and
 * redraws the whole list. Tapping a jurisdiction row hands its item to the listener.
 */
package com.bellelin.eld.ui.fuelinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.JurisdictionSearchItemClickListener
import com.bellelin.eldcore.network.responsemodels.JurisdictionItem
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.toUpperCaseString

class JurisdictionSearchAdapter(
    private val onclickListener: JurisdictionSearchItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_CATEGORY_NAME = 1
        const val VIEW_TYPE_LIST_ITEM = 2
    }

    /**
     * Unfiltered source for every search, filled only in init, so stored jurisdictions that change
     * later are not seen until a new adapter is built.
     */
    private val originalList = mutableMapOf<String, List<JurisdictionItem>>()

    /**
     * Flattened rows the RecyclerView draws: header rows leave listItem null, jurisdiction rows
     * carry the item and the upper-cased category name.
     */
    private val itemList = mutableListOf<ListItem>()

    override fun getItemViewType(position: Int): Int {
        return itemList[position].viewType
    }

    private inner class JurisdictionCategoryName(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(categoryName: String) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_category_name).text = categoryName
        }
    }

    private inner class JurisdictionListItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(listItem: JurisdictionItem) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_jurisdiction_name).text =
                listItem.displayName
            itemView.findViewById<AppCompatTextView>(R.id.tv_jurisdiction_code).text =
                listItem.code

            itemView.setOnClickListener {
                onclickListener.onItemClick(listItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_CATEGORY_NAME) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_jurisdiction_category_name, parent, false)
            JurisdictionCategoryName(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_jurisdiction, parent, false)
            JurisdictionListItem(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder made the holder for this same view type, and
        // the !! holds because both builders always set listItem on list rows.
        if (itemList[position].viewType == VIEW_TYPE_CATEGORY_NAME) {
            (holder as JurisdictionCategoryName).bind(itemList[position].categoryName)
        } else {
            (holder as JurisdictionListItem).bind(itemList[position].listItem!!)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Matches are case-insensitive substrings of displayName only, not of code: "on" keeps both
     * "Ontario" and "Oregon". A category with no match gets no header, and an empty query keeps
     * every row.
     */
    fun searchList(searchString: String) {
        itemList.clear()
        originalList.forEach { (categoryName, jurisdictionList) ->
            val filteredList = jurisdictionList.filter {
                it.displayName.contains(searchString, ignoreCase = true)
            }
            if (filteredList.isNotEmpty()) {
                itemList.add(
                    ListItem(VIEW_TYPE_CATEGORY_NAME, categoryName.toUpperCaseString())
                )
                itemList.addAll(filteredList.map { jurisdictionItem ->
                    ListItem(VIEW_TYPE_LIST_ITEM, categoryName.toUpperCaseString(), jurisdictionItem)
                })
            }
        }
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    init {

        // With no stored list, originalList stays empty and every search leaves the adapter empty.
        PreferenceHelper.getJurisdictionList()?.let {
            originalList.putAll(it)
            for ((key, value) in it) {
                itemList.add(ListItem(VIEW_TYPE_CATEGORY_NAME, key.toUpperCaseString()))
                itemList.addAll(value.map { jurisdictionItem ->
                    ListItem(VIEW_TYPE_LIST_ITEM, key.toUpperCaseString(), jurisdictionItem)
                })
            }
        }
    }

    /**
     * One row: viewType picks the layout and holder, and categoryName is the header text for
     * header rows.
     */
    private data class ListItem(
        val viewType: Int,
        val categoryName: String,
        val listItem: JurisdictionItem? = null
    )
}
