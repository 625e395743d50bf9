/*
 * Shows work orders as rows of service type, vehicle type, id and unit name, and reports taps by
 * work order id. setData replaces the whole list and redraws every row, and the click listener
 * must be set before any row is bound.
 */
package com.bellelin.eld.ui.home_mechanic.new_work_order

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

class NewWorkOrderAdapter : RecyclerView.Adapter<NewWorkOrderAdapter.ViewHolder>() {

    private var workOrderList: List<WorkOrderResponse> = emptyList()

    /**
     * Holds the given list by reference and refreshes all rows rather than computing per-item
     * changes.
     */
    fun setData(workOrderList: List<WorkOrderResponse>) {
        this.workOrderList = workOrderList
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mechanic_work_order, parent, false)
        )
    }

    /**
     * Unset until setOnClickListener runs; binding a row before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: (Long) -> Unit

    fun setOnClickListener(onItemClickListener: (Long) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(workOrderList[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return workOrderList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(workOrder: WorkOrderResponse, onItemClickListener: (Long) -> Unit) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_service_type_value)
                .text = ServiceType.getDisplayableName(workOrder.serviceType)
            itemView.findViewById<AppCompatTextView>(R.id.tv_vehicle_type_value)
                .text = VehicleType.getDisplayableName(workOrder.vehicle?.type)
            // A null id or a null vehicle leaves its field empty, since TextView shows null text
            // as empty.
            itemView.findViewById<AppCompatTextView>(R.id.tv_wo_id_value)
                .text = workOrder.id?.toString()
            itemView.findViewById<AppCompatTextView>(R.id.tv_unit_value)
                .text = workOrder.vehicle?.name
            // A row whose work order has no id ignores taps.
            itemView.setOnClickListener {
                workOrder.id?.let { id -> onItemClickListener(id) }
            }
            // The state indicator is hidden on every bind, so recycled rows never show it.
            itemView.findViewById<AppCompatTextView>(R.id.iv_state).gone()
        }
    }
}
