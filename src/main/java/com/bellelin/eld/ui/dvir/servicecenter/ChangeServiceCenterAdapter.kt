/*
 * Shows service centers as RecyclerView rows, filling each row's name and address views from the
 * item layout and passing a tapped row's center to the listener given at construction. setData and
 * clearAdapter replace the whole list and then call notifyDataSetChanged, so every row is redrawn.
 * A null list counts as zero rows.
 */
package com.bellelin.eld.ui.dvir.servicecenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.ServiceCenterClickListener
import com.bellelin.eldcore.models.ServiceCenter
import kotlinx.android.synthetic.main.item_service_center.view.*

class ChangeServiceCenterAdapter(private val serviceCenterClickListener: ServiceCenterClickListener) :
    RecyclerView.Adapter<ChangeServiceCenterAdapter.ChangeServiceCenterViewHolder>() {

    // Nullable because setData accepts null; getItemCount then reports zero rows, and
    // onBindViewHolder is not reached.
    private var serviceCenterList: ArrayList<ServiceCenter>? = ArrayList()

    fun clearAdapter() {
        serviceCenterList = ArrayList()
        notifyDataSetChanged()
    }

    fun setData(serviceCenterList: ArrayList<ServiceCenter>?) {
        // Keeps the caller's list reference, so the caller's later changes to it only show up
        // after another notify call.
        this.serviceCenterList = serviceCenterList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChangeServiceCenterViewHolder {
        return ChangeServiceCenterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_center, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return serviceCenterList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChangeServiceCenterViewHolder, position: Int) {
        val serviceCenter = serviceCenterList?.get(position)
        serviceCenter?.name?.let { holder.itemView.tv_service_center_name.text = it }
        serviceCenter?.address?.let { holder.itemView.tv_service_center_location.text = it }
        // Set on every bind, so a recycled row's listener always holds the center for its current
        // position.
        holder.itemView.setOnClickListener {
            serviceCenter?.let {
                serviceCenterClickListener.onServiceCenter(it)
            }
        }
    }

    class ChangeServiceCenterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
