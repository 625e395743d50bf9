/*
 * Feeds a RecyclerView with work orders. setData swaps in a whole list, each row is inflated from
 * the mechanic work-order layout and filled by the view holder, and a tap reports that row's
 * work-order id through the listener given to setOnCLickListener. Set that listener before the
 * first row is bound, because onBindViewHolder reads the lateinit field and throws if it was never
 * assigned.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eldcore.models.ServiceType
import com.bellelin.eldcore.models.VehicleType
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.utils.gone

class DvirReviewListingAdapter : RecyclerView.Adapter<DvirReviewListingAdapter.DvirReviewListingViewHolder>() {

    /**
     * The adapter keeps its own copy of the rows: setData clears this list and refills it rather
     * than keeping the caller's list.
     */
    private val workOrderList = mutableListOf<WorkOrderResponse>()

    private lateinit var onItemClickListener: (id: Long) -> Unit

    /**
     * Replaces every row and redraws all items, so a list of 3 followed by an empty list leaves no
     * rows shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<WorkOrderResponse>) {
        workOrderList.clear()
        workOrderList.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnCLickListener(onItemClickListener: (id: Long) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DvirReviewListingViewHolder {
        return DvirReviewListingViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_mechanic_work_order, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DvirReviewListingViewHolder, position: Int) {
        workOrderList[position].let { workOrderResponse -> holder.bindData(workOrderResponse, onItemClickListener) }
    }

    override fun getItemCount(): Int {
        return workOrderList.size
    }

    class DvirReviewListingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bindData(workOrderResponse: WorkOrderResponse, onItemClickListener: (id: Long) -> Unit) {
            itemView.apply {
                findViewById<AppCompatTextView>(R.id.tv_service_type_value).text = ServiceType.getDisplayableName(workOrderResponse.serviceType)
                findViewById<AppCompatTextView>(R.id.tv_vehicle_type_value).text = VehicleType.getDisplayableName(workOrderResponse.vehicle?.type)
                // A null id leaves this field blank.
                findViewById<AppCompatTextView>(R.id.tv_wo_id_value).text = workOrderResponse.id?.toString()
                findViewById<AppCompatTextView>(R.id.tv_unit_value).text = workOrderResponse.vehicle?.name
                // A row whose id is null gets a click handler that does nothing, so the listener
                // only ever receives non-null ids.
                setOnClickListener { workOrderResponse.id?.let { onItemClickListener(it) } }
                findViewById<AppCompatTextView>(R.id.iv_state).gone()
            }
        }
    }
}
