/*
 * Shows trailers as rows of unit name, model and VIN. Each row's remove and edit taps go to the
 * listener with that row's Trailer. setData replaces the whole list and redraws every row.
 */
package com.bellelin.eld.ui.trailer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.TrailerItemClickListener
import com.bellelin.eldcore.models.Trailer

class TrailerAdapter(private val trailerItemClickListener: TrailerItemClickListener) : RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder>() {
    private var trailerList = arrayListOf<Trailer>()

    /**
     * Keeps the caller's list object itself, so the caller's later edits to it appear only after
     * another setData call.
     */
    fun setData(trailerList: ArrayList<Trailer>) {
        this.trailerList = trailerList
        notifyDataSetChanged()
    }

    /**
     * Holds no view references, so onBindViewHolder looks up each view every time it binds.
     */
    class TrailerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_trailer, parent, false)
        return TrailerViewHolder(view)
    }

    override fun getItemCount() = trailerList.size

    override fun onBindViewHolder(holder: TrailerViewHolder, position: Int) {
        val trailer = trailerList[position]
        // A null name, model or VIN is shown as "-".
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unit_value).text = trailer.name ?: "-"
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_model_value).text = trailer.model ?: "-"
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_vin_value).text = trailer.vin ?: "-"

        // Listeners are set again on each bind, so a recycled row reports the trailer now at its
        // position.
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_trailer_remove).setOnClickListener {
            trailerItemClickListener.onTrailerRemoveClick(trailer)
        }

        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_trailer_edit).setOnClickListener {
            trailerItemClickListener.onTrailerEditClick(trailer)
        }
    }
}
