/*
 * Lists vehicles as rows showing name and VIN, and hands the tapped vehicle to the listener passed
 * in at construction. clearAdapter and setData each swap in a whole new list and refresh all rows.
 * Row count and binding always use the list held at the time of the call.
 */
package com.bellelin.eld.ui.changevehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.VehicleItemClickListener
import com.bellelin.eldcore.models.Vehicle
import java.util.ArrayList

class ChangeVehicleAdapter(private val vehicleItemClickListener: VehicleItemClickListener) :
    RecyclerView.Adapter<ChangeVehicleAdapter.ChangeVehicleViewHolder>() {

    /**
     * Starts empty rather than null, so the list shows zero rows before any data arrives; setData
     * can still store null, which also yields zero rows.
     */
    private var vehicleList: ArrayList<Vehicle>? = ArrayList()

    fun clearAdapter() {
        this.vehicleList = ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Keeps the passed reference rather than copying it, so changes made to it afterwards appear
     * only after the next notify.
     */
    fun setData(vehicleList: ArrayList<Vehicle>?) {
        this.vehicleList = vehicleList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeVehicleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_change_vehicle, parent, false)
        return ChangeVehicleViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return vehicleList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChangeVehicleViewHolder, position: Int) {
        // Safe-call keeps a null list from throwing here, and positions supplied by RecyclerView
        // stay below getItemCount.
        val vehicle = vehicleList?.get(position)

        vehicle?.let { vehicle ->
            vehicle.name.let { name ->
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_vehicle_name).setText(name)
            }
        }

        vehicle?.let { vehicle ->
            vehicle.vin.let { vin ->
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_vehicle_vin_no)
                    .setText(vin)
            }
        }

        // Each row's listener holds the vehicle bound at that moment; if it was null the tap is
        // ignored.
        holder.itemView.setOnClickListener {
            vehicle?.let { vehicleItemClickListener.onVehicleClick(it) }
        }
    }

    class ChangeVehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
