/*
 * Shows work orders as rows in a RecyclerView and reports a tap on a row as that work order's id.
 * setData replaces the whole list and redraws it. onBindViewHolder passes each row's item and the
 * stored click callback to ViewHolder.bindData, which fills the text fields, picks a state icon
 * and label, and shows or hides an overdue badge. setOnClickListener must run before the first row
 * is bound, because the callback is a lateinit field read on every bind.
 */
package com.bellelin.eld.ui.home_mechanic.scheduled_work_order

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eldcore.models.ServiceType
import com.bellelin.eldcore.models.VehicleType
import com.bellelin.eldcore.models.WorkOrderState
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible

class ScheduledWorkOrderAdapter: RecyclerView.Adapter<ScheduledWorkOrderAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called; the list is only ever
     * replaced as a whole.
     */
    private var workOrderList: List<WorkOrderResponse> = listOf()
    /**
     * Read in onBindViewHolder, so binding a row before setOnClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: ((Long) -> Unit)

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        // Every view is set again on each bind because RecyclerView reuses holders; a null vehicle
        // or id puts null text into its field.
        fun bindData(workOrder: WorkOrderResponse, onItemClickListener: ((Long) -> Unit)) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_service_type_value).text = ServiceType.getDisplayableName(workOrder.serviceType)
            itemView.findViewById<AppCompatTextView>(R.id.tv_vehicle_type_value).text = VehicleType.getDisplayableName(workOrder.vehicle?.type)
            itemView.findViewById<AppCompatTextView>(R.id.tv_wo_id_value).text = workOrder.id?.toString()
            itemView.findViewById<AppCompatTextView>(R.id.tv_unit_value).text = workOrder.vehicle?.name
            // A row whose work order has no id still gets a listener, but a tap on it does
            // nothing.
            itemView.setOnClickListener {
                workOrder.id?.let { onItemClickListener(it) }
            }

            val resource: Resources = itemView.resources
            // Any state other than scheduled, awaiting parts or in progress, including null, falls
            // to the completed icon; the label below uses the same mapping.
            val icon: Drawable? = when (workOrder.state) {
                WorkOrderState.SCHEDULED.value -> ResourcesCompat.getDrawable(
                    resource, R.drawable.ic_work_order_scheduled, null)
                WorkOrderState.AWAITING_PARTS.value -> ResourcesCompat.getDrawable(
                    resource, R.drawable.ic_work_order_awaiting_parts, null)
                WorkOrderState.IN_PROGRESS.value -> ResourcesCompat.getDrawable(
                    resource, R.drawable.ic_work_order_in_progress, null)
                else -> {
                    ResourcesCompat.getDrawable(
                        resource, R.drawable.ic_work_order_completed, null)
                }
            }
            val text: String = when (workOrder.state) {
                WorkOrderState.SCHEDULED.value -> resource.getString(
                    R.string.work_order_detail_status_scheduled)
                WorkOrderState.AWAITING_PARTS.value -> resource.getString(
                    R.string.work_order_detail_status_awaiting)
                WorkOrderState.IN_PROGRESS.value -> resource.getString(
                    R.string.work_order_detail_status_in_progress)
                else -> {
                    resource.getString(
                        R.string.work_order_detail_status_completed)
                }
            }
            // The icon is set as the top compound drawable at its intrinsic size, so it sits above
            // the status label.
            itemView.findViewById<AppCompatTextView>(R.id.iv_state).setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            itemView.findViewById<AppCompatTextView>(R.id.iv_state).text = text

            // The overdue badge is only shown for open work orders past their end date
            itemView.findViewById<AppCompatTextView>(R.id.iv_status_overdue).gone()
            // A null end date leaves the badge hidden by the reset above. For example, a scheduled
            // order whose end date DateUtils.isDayPassed reports as passed shows the badge, while
            // the same order in the completed state does not.
            workOrder.endDate?.let { endDate ->
                if (workOrder.state == WorkOrderState.SCHEDULED.value
                    || workOrder.state == WorkOrderState.IN_PROGRESS.value
                    || workOrder.state == WorkOrderState.AWAITING_PARTS.value) {
                    if (isOverdue(endDate)) {
                        itemView.findViewById<AppCompatTextView>(R.id.iv_status_overdue).visible()
                    } else {
                        itemView.findViewById<AppCompatTextView>(R.id.iv_status_overdue).gone()
                    }
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.iv_status_overdue).gone()
                }
            }
        }

        // Passes the raw end date string unchanged to DateUtils.isDayPassed.
        private fun isOverdue(dueDate: String): Boolean {
            return DateUtils.isDayPassed(dueDate)
        }
    }

    /**
     * The reference is stored as given, and notifyDataSetChanged rebinds every visible row with no
     * diffing.
     */
    fun setData(workOrderList: List<WorkOrderResponse>) {
        this.workOrderList = workOrderList
        notifyDataSetChanged()
    }

    fun setOnClickListener(onItemClickListener: ((Long) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mechanic_work_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes workOrderList directly, which holds because getItemCount reports
        // that list's size.
        holder.bindData(workOrderList[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return workOrderList.size
    }
}
