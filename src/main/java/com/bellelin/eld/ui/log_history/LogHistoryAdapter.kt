/*
 * Shows Document records as RecyclerView rows, each with the day and month-date taken from the
 * document's date, and passes taps to the DocumentClickListener given in the constructor. setData
 * replaces the whole list and redraws every row, and binding reuses the item_log layout with its
 * sign, edit and info sections hidden.
 */
package com.bellelin.eld.ui.log_history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.DocumentClickListener
import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.gone

class LogHistoryAdapter(
    private val documentClickListener: DocumentClickListener
) : RecyclerView.Adapter<LogHistoryAdapter.ViewHolder>() {

    private lateinit var context: Context
    private var logHistoryList: ArrayList<Document> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_log, parent, false)
        return ViewHolder(view)
    }

    fun setData(logHistoryList: List<Document>) {
        // The argument is cast rather than copied, so it must be an ArrayList at runtime, and the
        // adapter keeps the caller's instance.
        this.logHistoryList = logHistoryList as ArrayList<Document>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = logHistoryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        with(logHistoryList[position]) {
            // These sections are hidden on every bind, so a recycled row never shows them.
            holder.hideButtons()
            // With a null date the day and date text views are not set.
            date?.let {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_day_value).text =
                    DateUtils.getDayFromDate(it)
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_date_value).text = DateUtils.getMonthAndDateFromDate(it)
            }
            holder.itemView.setOnClickListener {
                // Inside with, this is the row's Document, so the listener receives the tapped
                // record.
                documentClickListener.onDocumentClick(this)
            }
        }

        // Makes the expression body evaluate to Unit, as the override requires.
        Unit
    }

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        fun hideButtons() {
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_sign).gone()
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_edit).gone()
            itemView.findViewById<ConstraintLayout>(R.id.layout_log_info).gone()
        }
    }
}
