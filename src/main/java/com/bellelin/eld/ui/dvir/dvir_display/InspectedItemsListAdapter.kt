/*
 * Shows the driver's stored inspections in a RecyclerView, one row each with the day, date and
 * time and a synced or unsynced label. updateData replaces the backing list. Taps on a row go back
 * through DriverInspectedItemClickListeners: unsynced inspections can be sent, and synced ones can
 * have their document downloaded. The caller can then record the downloaded file's name with
 * updateDocumentName.
 */
package com.bellelin.eld.ui.dvir.dvir_display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.dvir.DriverInspectedItemClickListeners
import com.bellelin.eld.ui.dvir.getInspectionDateAndTime
import com.bellelin.eld.ui.dvir.getInspectionDay
import com.bellelin.eldcore.database.entities.LatestInspectionEntity

class InspectedItemsListAdapter(
    private var mContext: Context,
    private val driverInspectedItemClickListeners: DriverInspectedItemClickListeners
) :
    RecyclerView.Adapter<InspectedItemsListAdapter.InspectionListAdapterViewHolder>() {

    /**
     * The adapter keeps its own list of rows, and updateData copies the caller's entries into it.
     */
    private val inspectionDataList: MutableList<LatestInspectionEntity> = mutableListOf()

    fun updateData(data: List<LatestInspectionEntity>) {
        inspectionDataList.clear()
        inspectionDataList.addAll(data)
        // Refreshes every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    /**
     * Changes only the stored entity and sends no notify, so the row shows the new name the next
     * time it is bound. The position must be in range.
     */
    fun updateDocumentName(position: Int, dName: String) {
        inspectionDataList[position].documentName = dName
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InspectionListAdapterViewHolder {
        val adapterViewHolder = InspectionListAdapterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_driver_inspected,
                    parent, false
                )
        )
        return adapterViewHolder
    }

    override fun getItemCount() = inspectionDataList.size

    override fun onBindViewHolder(
        holder: InspectionListAdapterViewHolder,
        position: Int
    ) {
        val latestInspectionEntity = inspectionDataList[position]
        latestInspectionEntity.apply {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_inspection_day_value).text =
                getInspectionDay(date)
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_inspection_date_value).text =
                getInspectionDateAndTime(date, time)

            // When isSynced is null, the label text is not set here.
            isSynced?.let {
                if (it) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_inspection_synced).text =
                        mContext.getString(R.string.driver_inspection_synced)
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_inspection_synced).text =
                        mContext.getString(R.string.driver_inspection_un_synced)
                }
            }

            // Send fires only when the row has an inspectionId and isSynced is false. It passes
            // the position captured at bind time.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_inspection_synced)
                .setOnClickListener {
                    inspectionId?.let {
                        if (isSynced != null && isSynced == false) {
                            driverInspectedItemClickListeners.onInspectionSendClick(
                                position,
                                it
                            )
                        }
                    }
                }

            // Tapping the row asks for a download only for synced inspections that have an
            // inspectionId. It passes the stored link and documentName, and either may be null.
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                if (isSynced != null && isSynced == true) {
                    inspectionId?.let {
                        driverInspectedItemClickListeners.onDocumentDownload(
                            position,
                            it,
                            link,
                            documentName
                        )
                    }
                }
            }
        }
    }

    class InspectionListAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

}
