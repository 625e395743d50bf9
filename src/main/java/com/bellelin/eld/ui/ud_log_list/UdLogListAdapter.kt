/*
 * Lists unidentified logs, showing only each log's day and month-and-date, and reports a tap on a
 * row to the UdLogItemClickListener. setData replaces the list and redraws all rows. Each bind
 * reads the log at its position and sets a fresh click listener.
 */
package com.bellelin.eld.ui.ud_log_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.UdLogItemClickListener
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.utils.DateUtils
import kotlinx.android.synthetic.main.item_ud_log.view.*

class UdLogListAdapter(private val udLogItemClickListener: UdLogItemClickListener) :
    RecyclerView.Adapter<UdLogListAdapter.UdLogListViewHolder>() {
    private lateinit var context: Context
    // Empty until setData is called, so no rows are shown before then.
    private var udLogList = listOf<UnIdentifiedLog>()

    fun setData(udLogList: List<UnIdentifiedLog>) {
        this.udLogList = udLogList
        // Every row is rebound, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UdLogListViewHolder {
        context = parent.context
        return UdLogListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ud_log, parent, false)
        )
    }

    override fun getItemCount() = udLogList.size

    override fun onBindViewHolder(holder: UdLogListViewHolder, position: Int) {
        val udLog = udLogList[position]

        // Both text fields are written only when day is non-null.
        udLog.day?.let {
            holder.itemView.tv_day_value.text = DateUtils.getDayFromDate(it)
            holder.itemView.tv_date_value.text = DateUtils.getMonthAndDateFromDate(it)
        }

        // Set on every bind, so a recycled row reports the log currently at its position.
        holder.itemView.setOnClickListener {
            udLogItemClickListener.onLogItemClick(udLog)
        }
    }

    class UdLogListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
