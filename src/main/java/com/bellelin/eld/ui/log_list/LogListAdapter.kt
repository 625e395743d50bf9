/*
 * Binds a list of daily logs to item_log rows, each showing the day, the date and sign, edit and
 * info action areas. setData swaps in a new list and redraws every row, and onBindViewHolder then
 * decides for each row which actions are shown and which are dimmed, from the log's status,
 * pending flag and day. Taps on the row or on its action areas go to the LogItemClickListener with
 * the bound log, while the view holder's helpers do the view toggling.
 */
package com.bellelin.eld.ui.log_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.LogItemClickListener
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible

class LogListAdapter(private val logItemClickListener: LogItemClickListener) :
    RecyclerView.Adapter<LogListAdapter.LogListViewHolder>() {

    private var logList: ArrayList<DailyLog> = arrayListOf()
    private lateinit var context: Context

    /**
     * Keeps a reference to the given list rather than copying it; notifyDataSetChanged rebinds all
     * rows because no per-item diff is computed.
     */
    fun setData(loglist: List<DailyLog>) {
        this.logList.clear()
        logList = loglist as ArrayList<DailyLog>
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogListViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_log, parent, false)
        return LogListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return logList.size
    }

    override fun onBindViewHolder(holder: LogListViewHolder, position: Int) {
        val log = logList[position]
        // Listeners are attached before the enable helpers run, because setOnClickListener makes a
        // view clickable again and would undo a disabled state set earlier.
        holder.setListeners(logItemClickListener, log)
        // A log counts as signed once its status is SIGNED or while it is pending; either way the
        // sign and edit areas are dimmed to 0.4 alpha and made unclickable.
        val logSigned = log.status == DailyLogStatus.SIGNED.value || log.isPending
        holder.enableSigning(!logSigned)
        holder.enableEditing(!logSigned)
        log.day?.let { day ->
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_day_value).text =
                DateUtils.getDayFromDate(day)
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_date_value).text =
                DateUtils.getMonthAndDateFromDate(day)
        }

        // Today's log cannot be signed yet
        if (log.day.equals(
                DateUtils.getDateStr(DateUtils.getCalendar(), DateUtils.FORMAT.YYYY_MM_DD),
                false
            )
        ) {
            // A null day never equals today's year-month-day string, so such a log keeps its sign
            // area visible unless it is pending.
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_log_sign).gone()
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_log_sign).visible()
        }

        // Runs after the today check so that the pending state wins: a pending log from yesterday
        // shows no sign area even though the today check made it visible, and only the pending
        // text and an active info area remain.
        if (log.isPending) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_log_pending_text).visible()
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_log_sign).gone()
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_log_edit).gone()
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_log_info).visible()
            holder.enableInfo(true)
        } else {
            // A log that is not pending keeps the sign visibility chosen above and always shows
            // edit, which is still dimmed when the log is signed.
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_log_edit).visible()
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_log_pending_text).gone()
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_log_info).gone()
            holder.enableInfo(false)
        }

        // A tap on the row opens the log, while taps on the sign, edit or info areas go to their
        // own listeners from setListeners.
        holder.itemView.setOnClickListener {
            logItemClickListener.onLogClick(log)
        }
    }


    /**
     * The three enable helpers share one rule: enabled means full opacity and an enabled,
     * clickable area, and disabled means 0.4 alpha and an area that is neither enabled nor
     * clickable.
     */
    class LogListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun enableInfo(isEnabled: Boolean) {
            val alpha: Float

            if (isEnabled) {
                alpha = 1.0f
            } else {
                alpha = 0.4f
            }

            itemView.findViewById<AppCompatImageView>(R.id.iv_info).alpha = alpha
            itemView.findViewById<AppCompatTextView>(R.id.tv_log_info_text).alpha = alpha
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_info).isEnabled = isEnabled
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_info).isClickable = isEnabled
        }

        fun enableSigning(isEnabled: Boolean) {
            val alpha: Float

            if (isEnabled) {
                alpha = 1.0f
            } else {
                alpha = 0.4f
            }

            itemView.findViewById<AppCompatImageView>(R.id.iv_sign).alpha = alpha
            itemView.findViewById<AppCompatTextView>(R.id.tv_log_sign_text).alpha = alpha
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_sign).isEnabled = isEnabled
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_sign).isClickable = isEnabled
        }

        fun enableEditing(isEnabled: Boolean) {
            val alpha: Float

            if (isEnabled) {
                alpha = 1.0f
            } else {
                alpha = 0.4f
            }

            itemView.findViewById<AppCompatImageView>(R.id.iv_edit).alpha = alpha
            itemView.findViewById<AppCompatTextView>(R.id.tv_log_edit_text).alpha = alpha
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_edit).isEnabled = isEnabled
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_edit).isClickable = isEnabled
        }

        /**
         * Called on every bind because a recycled holder would otherwise keep the lambdas, and so
         * the DailyLog, of the row it showed before.
         */
        fun setListeners(logItemClickListener: LogItemClickListener, dailyLog: DailyLog) {
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_sign).setOnClickListener {
                logItemClickListener.onSignIngClick(dailyLog)
            }
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_edit).setOnClickListener {
                logItemClickListener.onEditClick(dailyLog)
            }
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_info).setOnClickListener {
                // A missing annotation is passed on as an empty string.
                logItemClickListener.onAnnotationClick(dailyLog.annotation ?: "")
            }
        }

    }

}
