/*
 * Fills a RecyclerView with one banner per violation, followed by one banner per alert, all taken
 * from a ViolationsData snapshot. setData caches the sizes of the two maps, so getItemCount
 * returns their sum. getItem turns a list position into banner text by walking the matching map in
 * iteration order. onBindViewHolder then writes that text and picks the card colour.
 */
package com.bellelin.eld.ui.violations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eldcore.eldmanager.violations.ViolationsData
import com.google.android.material.card.MaterialCardView

class AlertsListAdapter(private val mContext: Context) : RecyclerView.Adapter<AlertsListAdapter.AlertsListAdapterViewHolder>() {

    private var violationsData: ViolationsData? = null
    /**
     * These cached counts come from the last setData call and stay zero until it runs, so the list
     * is empty before any data arrives.
     */
    private var violationsSize = 0
    private var alertSize = 0

    private class ListItem(val isViolation: Boolean, val text: String, val isDiagnosticEvent: Boolean)

    class AlertsListAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setData(data: ViolationsData){
        violationsData = data
        if (data != null) {
            violationsSize = data.violations.size
            alertSize = data.alerts.size
        }
        /**
         * The whole list is redrawn because a new snapshot can replace every row.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertsListAdapterViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_alert_list, parent, false)
        return AlertsListAdapterViewHolder(v)
    }

    override fun getItemCount(): Int {
        return violationsSize + alertSize
    }

    // Violations are listed first, followed by alerts.
    private fun getItem(position: Int): ListItem {
        if(position < violationsSize) {
            var text = ""
            val violations = violationsData?.violations
            if(violations != null) {
                // Walks the map until the iteration index equals position, so row order follows
                // the map's iteration order; for example, position 1 takes the second entry.
                for ((i, violation) in violations.entries.withIndex()) {
                    if (i == position) {
                        text = getTextForViolationBanner(
                                mContext,
                                violation,
                                violationsData?.hardwareType
                        )
                    }
                }
            }
            return ListItem(true, text, false)
        } else {
            var text = ""
            val alerts = violationsData?.alerts
            if(alerts != null) {
                for ((i, alertType) in alerts.keys.withIndex()) {
                    // Alert positions are shifted by the violation count: with 3 violations,
                    // position 4 maps to the alert at index 1.
                    if (i == position - violationsSize) {
                        text = getTextForAlertBanner(
                                mContext,
                                alertType,
                                violationsData?.hardwareType,
                                alerts[alertType]
                        )
                    }
                }
            }

            return ListItem(false, text, false)
        }
    }

    override fun onBindViewHolder(holder: AlertsListAdapterViewHolder, position: Int) {
        val listItem = getItem(position)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_alert_banner).text = listItem.text
        (holder.itemView.findViewById(R.id.cv_alert_banner_bg) as MaterialCardView).setCardBackgroundColor(ContextCompat.getColor(
            mContext,
            if (listItem.isViolation) R.color.color_alerts_violation
            else if (listItem.isDiagnosticEvent) R.color.color_alerts_diagnostic_event
            else R.color.color_alerts_p3
        ))
    }
}
