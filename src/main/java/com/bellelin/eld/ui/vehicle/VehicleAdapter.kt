/*
 * Shows a list of vehicles in a RecyclerView, one row each with unit name, model, VIN and a remove
 * icon. A tap on the icon is handed to VehicleItemClickListener along with the row's Vehicle; the
 * adapter does not change its own list. setData replaces the whole list and redraws every row.
 */
package com.bellelin.eld.ui.vehicle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.VehicleItemClickListener
import com.bellelin.eldcore.models.Vehicle

class VehicleAdapter(private val vehicleItemClickListener: VehicleItemClickListener) :
    RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var vehicleList: ArrayList<Vehicle> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(vehicleList: ArrayList<Vehicle>) {
        // Keeps the caller's list reference, so later changes the caller makes show up only after
        // another notify.
        this.vehicleList = vehicleList
        // Redraws all rows, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    class VehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleAdapter.VehicleViewHolder =
        VehicleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vehicle, parent, false)
        )

    override fun getItemCount(): Int {
        return vehicleList.size
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        // Fields that are null show the layout's "-" again, so a reused row keeps no old text.
        val data = vehicleList[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unit_value).text = data.name ?: "-"
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_model_value).text = data.model ?: "-"
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_vin_value).text = data.vin ?: "-"
        // The listener is set again on every bind and captures this position's Vehicle, so a
        // recycled row reports the vehicle it currently shows.
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_vehicle_remove).setOnClickListener {
            vehicleItemClickListener.onVehicleRemoveClick(data)
        }
    }

}
