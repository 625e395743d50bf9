/*
 * Shows the fleet logs list, where each LogsListResponse becomes either a data row with driver
 * name, vehicle and day, or a progress row. The adapter reads the public list directly on every
 * call, so replacing it or adding to it needs a notify call to be seen. A click on a data row
 * hands that row's lastDocument to documentClickListener.
 */
package com.bellelin.eld.ui.fleetmanager.fleetmanager_logs_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.LogListDocumentClickListener
import com.bellelin.eldcore.models.LogsListResponse

class LogsListAdapter(
    val documentClickListener: LogListDocumentClickListener,
    var list: ArrayList<LogsListResponse>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DataViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; any other value throws
         * IllegalArgumentException.
         */
        private const val VIEW_TYPE_DATA = 0
        private const val VIEW_TYPE_PROGRESS = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DATA -> DataViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_logs_list, parent, false)
            )
            VIEW_TYPE_PROGRESS -> ProgressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_progress_bar, parent, false)
            )
            else -> throw IllegalArgumentException("Different View type")
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // An entry whose driverName is "load" becomes a progress row with item_progress_bar; every
        // other entry is a data row.
        return if (list[position].driverName == "load")
            VIEW_TYPE_PROGRESS
        else VIEW_TYPE_DATA
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows need no binding.
        if (holder is DataViewHolder) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_driver_name_value).text =
                list[position].driverName
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_vehicle_value).text =
                list[position].vehicleName
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_date_value).text =
                list[position].day
            // The click uses the position captured at bind time, and lastDocument must be non-null
            // there or the !! throws.
            holder.itemView.setOnClickListener {
                documentClickListener.onDocumentClick(list[position].lastDocument!!)
            }
        }
    }
}
