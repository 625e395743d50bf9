/*
 * Shows a list of work orders as rows of service type, vehicle type, order id and unit name, and
 * reports the id of a tapped row. The owner first hands in a click callback through
 * setOnClickListener and then the list through setData. Each bind passes the stored callback into
 * ViewHolder.bindData, which fills the row's text views and attaches the click handler.
 */
package com.bellelin.eld.ui.work_order_history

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

class WorkOrderHistoryAdapter:
    RecyclerView.Adapter<WorkOrderHistoryAdapter.ViewHolder>() {
    private var workOrderList: List<WorkOrderResponse> = listOf()
    /**
     * Read on every bind, so setOnClickListener has to run before the first row is bound.
     */
    private lateinit var onItemClickListener: ((id: Long) -> Unit)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(workOrder: WorkOrderResponse, onItemClickListener: ((id: Long) -> Unit)) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_service_type_value).text = ServiceType.getDisplayableName(workOrder.serviceType)
            itemView.findViewById<AppCompatTextView>(R.id.tv_vehicle_type_value).text = VehicleType.getDisplayableName(workOrder.vehicle?.type)
            itemView.findViewById<AppCompatTextView>(R.id.tv_wo_id_value).text = workOrder.id?.toString()
            itemView.findViewById<AppCompatTextView>(R.id.tv_unit_value).text = workOrder.vehicle?.name

            itemView.setOnClickListener {
                // An order with a null id is still shown, with empty id text, but tapping its row
                // does nothing.
                workOrder.id?.let { workOrderId ->
                    onItemClickListener(workOrderId)
                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.iv_state).gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mechanic_work_order, parent, false)
        return ViewHolder(itemView)
    }

    fun setData(workOrderList: List<WorkOrderResponse>) {
        this.workOrderList = workOrderList
        // Keeps the caller's list reference as is and redraws every row; no per-item difference is
        // computed.
        notifyDataSetChanged()
    }

    fun setOnClickListener(onItemClickListener: ((id: Long) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(workOrderList[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return workOrderList.size
    }
}
