/*
 * Shows an editable list of parts where each row lets the user raise or lower a quantity and see
 * quantity times unit price. Rows bind from the shared partsList, which setData replaces wholesale
 * and addNewPart extends; lowering a quantity to zero schedules removePart. Each button edit, add
 * or removal sets a changed flag that callers read through getIsPartsListChanged.
 * observeHidePartsList posts false when a part is added to an empty list and true when a removal
 * empties it.
 */
package com.bellelin.eld.ui.work_orders_part_inventory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eldcore.network.responsemodels.PartDetails
import kotlinx.android.synthetic.main.item_parts_detail.view.*
import java.util.Locale

class PartsListingAdapter : RecyclerView.Adapter<PartsListingAdapter.PartsViewHolder>() {

    val partsList: MutableList<PartDetails> = mutableListOf()

    val observeHidePartsList = MutableLiveData<Boolean>()

    /**
     * Only ever set to true inside the adapter; setData leaves it alone, so loading data does not
     * count as a change.
     */
    private var isPartsListChanged = false

    fun getIsPartsListChanged() = isPartsListChanged

    class PartsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartsViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_parts_detail, parent, false)

        return PartsViewHolder(view)
    }

    override fun onBindViewHolder(holder: PartsViewHolder, position: Int) {
        val currentItem = partsList[position]

        with(holder.itemView) {

            tv_part_name.text =
                currentItem.partName?.capitalize(Locale.US)
            // Cost is rebuilt from the bound item on every bind, so a recycled row always shows
            // this part's totals rather than the previous one's.
            tv_part_cost.text = resources.getString(
                R.string.parts_inventory_item_cost_text,
                (currentItem.partQuantity * currentItem.partPrice).toString()
            )
            tv_parts_quantity.text = currentItem.partQuantity.toString()

            btn_increment_quantity.setOnClickListener {
                // The pre-increment updates the item captured at bind time, then the same value is
                // written to the entry at the holder's current position.
                partsList[holder.adapterPosition].partQuantity = ++currentItem.partQuantity
                tv_parts_quantity.text = currentItem.partQuantity.toString()
                tv_part_cost.text =
                    (currentItem.partQuantity * currentItem.partPrice).toString()
                isPartsListChanged = true
            }
            btn_decrement_quantity.setOnClickListener {
                try {
                    partsList[holder.adapterPosition].partQuantity = --currentItem.partQuantity
                    if (partsList[holder.adapterPosition].partQuantity == 0) {
                        // The removal is posted to run on a later pass of the main loop, and the
                        // holder's position is read at that point rather than at the tap.
                        post {
                            removePart(holder.adapterPosition)
                        }
                    } else {
                        // A non-zero quantity only refreshes this row's text; nothing is notified
                        // to the adapter.
                        tv_parts_quantity.text = currentItem.partQuantity.toString()
                        tv_part_cost.text =
                            (currentItem.partQuantity * currentItem.partPrice).toString()

                    }
                    isPartsListChanged = true
                } catch (e: ArrayIndexOutOfBoundsException) {
                    //no-op
                }

            }
        }
    }

    override fun getItemCount() = partsList.size

    fun setData(partsList: List<PartDetails>) {
        this.partsList.clear()
        this.partsList.addAll(partsList)
        notifyDataSetChanged()
    }

    fun addNewPart(part: PartDetails) {
        val itemViewCount = itemCount

        partsList.add(part)
        // The new part is appended, so only the last index needs an insert notification.
        notifyItemInserted(partsList.size - 1)

        // The count was taken before the add, so 0 here means the list was empty until now.
        if (itemViewCount == 0) {
            observeHidePartsList.postValue(false)
        }

        isPartsListChanged = true
    }

    private fun removePart(itemIndex: Int) {
        // Taken before removal; a value of 1 means this removal leaves the list empty.
        val itemViewCount = itemCount
        partsList.removeAt(itemIndex)
        notifyItemRemoved(itemIndex)
        // Rebinds the rows that shifted up so their text and listeners follow their new positions;
        // itemCount is read after the removal.
        notifyItemRangeChanged(itemIndex, itemCount)
        if (itemViewCount == 1) {
            observeHidePartsList.postValue(true)
        }

        isPartsListChanged = true

    }
}
