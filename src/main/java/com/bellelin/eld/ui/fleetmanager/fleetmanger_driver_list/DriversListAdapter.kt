/*
 * Renders driver rows from a list that the fragment owns and changes. A row whose firstName is
 * "load" is treated as a loading placeholder and inflated as a progress bar. Every other row shows
 * the driver's name, assigned vehicle, employee id and active status.
 */
package com.bellelin.eld.ui.fleetmanager.fleetmanger_driver_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eldcore.models.DriverListResponse

/**
 * Holds the fragment's list by reference and never changes it itself; the fragment must notify
 * this adapter after each change.
 */
class DriversListAdapter(var list: ArrayList<DriverListResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_DATA = 0
        private const val VIEW_TYPE_PROGRESS = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewtype: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // Only the two types that getItemViewType returns can occur; any other value throws.
        when (viewtype) {
            VIEW_TYPE_DATA -> {
                val view = inflater.inflate(R.layout.item_driver_list, parent, false)
                holder = DataViewHolder(view)
            }
            VIEW_TYPE_PROGRESS -> {
                val view = inflater.inflate(R.layout.item_progress_bar, parent, false)
                holder = ProgressViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Different View type")
            }
        }
        return holder
    }

    /**
     * The holder keeps no view references, so onBindViewHolder looks up the views on each bind.
     */
    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun getItemCount(): Int { // total no. of items added in the list
        return list.size
    }

    /**
     * The view type comes from the row content: a firstName of exactly "load" selects the progress
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val offset = list[position]
        return if (offset.firstName == "load") VIEW_TYPE_PROGRESS else VIEW_TYPE_DATA
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DataViewHolder) {
            // The displayed name is the first and last name joined by one space.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_name_value).text = "${list[position].firstName} ${list[position].lastName}"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_assigned_vehicle_value).text = list[position].vehicleName
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_empid_value).text = list[position].empId
            // The boolean is shown as "active" or "inactive"; progress holders are not bound at
            // all.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_status_value).text = if (list[position].active) "active" else "inactive"
        }
    }
}
