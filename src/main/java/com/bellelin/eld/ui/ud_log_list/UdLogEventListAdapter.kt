/*
 * Binds unidentified-log records into RecyclerView rows and passes row, approve, reject and edit
 * taps to the UdLogItemClickListener it is given. setData replaces the whole list and redraws
 * every row. onBindViewHolder fills the day, date and time range from the log and its first daily
 * entry. With showDetailedView true, a row also shows odometer, engine hours and location, with an
 * edit control only for a missing value. With it false, the detailed section is hidden.
 */
package com.bellelin.eld.ui.ud_log_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.UdLogItemClickListener
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.gone
import kotlinx.android.synthetic.main.item_ud_log_event.view.*

class UdLogEventListAdapter(
    private val udLogItemClickListener: UdLogItemClickListener,
    private val showDetailedView: Boolean
) :
    RecyclerView.Adapter<UdLogEventListAdapter.UdLogListViewHolder>() {
    // Taken from the parent in onCreateViewHolder, so it is set only after the first row has been
    // created.
    private lateinit var context: Context
    // Starts empty, so no rows are shown until setData is called.
    private var udLogList = listOf<UnIdentifiedLog>()

    fun setData(udLogList: List<UnIdentifiedLog>) {
        this.udLogList = udLogList
        LogUtil.d(UdLogEventListAdapter::class.java.simpleName, "UD event list size: ${udLogList.size}")
        // Every row is rebound because no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UdLogEventListAdapter.UdLogListViewHolder {
        context = parent.context
        return UdLogListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ud_log_event, parent, false)
        )
    }

    override fun getItemCount() = udLogList.size

    override fun onBindViewHolder(holder: UdLogEventListAdapter.UdLogListViewHolder, position: Int) {
        val itemView = holder.itemView
        val udLog = udLogList[position]

        // Day and date text are written only when day is non-null.
        udLog.day?.let {
            itemView.tv_day_value.text = DateUtils.getDayFromDate(it)
            itemView.tv_date_value.text = DateUtils.getMonthAndDateFromDate(it)
        }

        udLog.dailyLogEntries?.let {
            // Only the first entry of dailyLogEntries feeds the row, so a non-null list is
            // expected to hold at least one entry.
            val log = it[0]
            // Each bound is converted with toInt() and formatted as 12-hour time. A missing bound
            // becomes an empty string, so a log with no startTime shows " - " followed by the end
            // time.
            val startTime = log.startTime?.let { DateFormatter.getDateStrFromDayMints(it.toInt(), DateFormatter.FORMAT.TIME_12_HR) } ?: ""
            val endTime = log.endTime?.let { DateFormatter.getDateStrFromDayMints(it.toInt(), DateFormatter.FORMAT.TIME_12_HR) } ?: ""
            itemView.tv_time_value.text = String.format("%s - %s", startTime, endTime)
            if (showDetailedView) {
                // Edit controls are shown only when the value is missing
                itemView.tv_odometer_value.text = (log.odometer ?: "-").toString()
                // With odometer 120500 the text reads "120500" and the edit layout is gone. With
                // null it reads "-" and the edit layout is shown.
                itemView.layout_odometer_edit.visibility = if (log.odometer == null) View.VISIBLE else View.GONE
                itemView.tv_engine_hour_value.text = (log.engineHours ?: "-").toString()
                itemView.layout_engine_hour_edit.visibility = if (log.engineHours == null) View.VISIBLE else View.GONE

                itemView.tv_location_value.text = log.location ?: "-"
                itemView.layout_location_edit.visibility = if (log.location == null) View.VISIBLE else View.GONE
            } else {
                itemView.layout_detailed_view.gone()
            }
        }

        // Listeners are set again on every bind, so a recycled row reports the log now at its
        // position rather than the one it showed before.
        itemView.setOnClickListener {
            udLogItemClickListener.onLogItemClick(udLog)
        }

        itemView.btn_log_approve.setOnClickListener {
            udLogItemClickListener.onAcceptUdEvent(udLog)
        }

        itemView.btn_log_reject.setOnClickListener {
            udLogItemClickListener.onRejectUdEvent(udLog)
        }

        itemView.layout_odometer_edit.setOnClickListener {
            udLogItemClickListener.onOdometerEdit(udLog)
        }

        itemView.layout_engine_hour_edit.setOnClickListener {
            udLogItemClickListener.onEngineHoursEdit(udLog)
        }

        itemView.layout_location_edit.setOnClickListener {
            udLogItemClickListener.onLocationEdit(udLog)
        }
    }

    class UdLogListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
