/*
 * Backs a RecyclerView of inspection records: each row shows the inspection day, date and time and
 * a synced or unsynced label, and a click hands the record to the DvirListingItemClickListener. It
 * holds two lists. setData replaces the full list, but rows are drawn only from the filtered list,
 * which the filter methods rebuild from the full list before redrawing. So after setData, a caller
 * must run showAll or showSatisfactoryOrUnsatisfactoryDVIRs before the new data appears.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.dvir_listing

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.dvir.getInspectionDateAndTime
import com.bellelin.eld.ui.dvir.getInspectionDay
import com.bellelin.eldcore.database.entities.LatestInspectionEntity

class DvirListingAdapter(private val onItemClickListener: DvirListingItemClickListener) :
    RecyclerView.Adapter<DvirListingAdapter.ViewHolder>() {

    /**
     * Full data as last passed to setData; it is never bound to rows directly.
     */
    private var completeInspectionList: List<LatestInspectionEntity> = mutableListOf()
    /**
     * The rows actually displayed. It starts empty, so nothing shows until a filter method has
     * run.
     */
    private var filteredInspectionList: List<LatestInspectionEntity> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_dvir_only_driver_inspection, parent, false
        )
        return ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(inspectionList: List<LatestInspectionEntity>) {
        // Only stores the list. The screen keeps the old filtered rows until a filter method is
        // called.
        completeInspectionList = inspectionList
    }

    /** Display Satisfactory Or Unsatisfactory DVIRs */
    @SuppressLint("NotifyDataSetChanged")
    fun showSatisfactoryOrUnsatisfactoryDVIRs(showSatisfactory: Boolean) {
        // Keeps records whose isSatisfactory equals the flag, so true gives the satisfactory rows
        // and false gives the rest.
        filteredInspectionList = completeInspectionList.filter {
            it.isSatisfactory == showSatisfactory
        }
        notifyDataSetChanged()
    }

    /** Show All Recorded DVIRs */
    @SuppressLint("NotifyDataSetChanged")
    fun showAll() {
        // Shows the full list itself, with no copy and no filtering.
        filteredInspectionList = completeInspectionList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(filteredInspectionList[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return filteredInspectionList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(
            inspectionData: LatestInspectionEntity,
            dvirListingItemClickListener: DvirListingItemClickListener
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_day_of_week).text =
                getInspectionDay(
                    inspectionData.date
                )

            itemView.findViewById<AppCompatTextView>(R.id.tv_date_and_time).text =
                getInspectionDateAndTime(
                    inspectionData.date, inspectionData.time
                )

            // Set DVIR status
            inspectionData.isSynced?.let { isSynced ->
                if (isSynced) {
                    // Reached only when isSynced is non-null; a null value leaves this label as it
                    // already was.
                    itemView.findViewById<AppCompatTextView>(R.id.tv_dvir_sync_status).text =
                        itemView.context.getString(
                            R.string.driver_inspection_synced
                        )
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_dvir_sync_status).text =
                        itemView.context.getString(
                            R.string.driver_inspection_un_synced
                        )
                }
            }

            // Set again on each bind, so a recycled row reports the record it now shows.
            itemView.setOnClickListener {
                dvirListingItemClickListener.onItemClickListener(inspectionData)
            }
        }
    }
}
