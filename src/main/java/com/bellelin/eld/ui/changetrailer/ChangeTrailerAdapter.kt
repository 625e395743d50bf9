/*
 * Shows trailers as rows with name and VIN, and passes the tapped trailer to the click listener
 * given at construction. setData and clearAdapter replace the whole list and then redraw every
 * row. getItemCount and onBindViewHolder read whichever list is current when they run.
 */
package com.bellelin.eld.ui.changetrailer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.TrailerItemClickListener
import com.bellelin.eldcore.models.Trailer
import java.util.ArrayList

class ChangeTrailerAdapter(private val trailerItemClickListener: TrailerItemClickListener) :
    RecyclerView.Adapter<ChangeTrailerAdapter.ChangeTrailerViewHolder>() {

    /**
     * Can be null because setData accepts null; getItemCount then reports zero rows, so
     * onBindViewHolder is never asked for a position.
     */
    private var trailerList: ArrayList<Trailer>? = ArrayList()

    fun clearAdapter() {
        this.trailerList = ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Stores the caller's list reference as is, so a later change to that list shows on screen
     * only after another notify call.
     */
    fun setData(trailerList: ArrayList<Trailer>?) {
        this.trailerList = trailerList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeTrailerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_change_trailer, parent, false)
        return ChangeTrailerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return trailerList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChangeTrailerViewHolder, position: Int) {
        // The position comes from RecyclerView within getItemCount, so get is called only while
        // the list is non-null and large enough.
        val trailer = trailerList?.get(position)

        trailer?.let { trailer ->
            trailer.name.let { name ->
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_trailer_name).setText(name)
            }
        }

        trailer?.let { trailer ->
            trailer.vin.let { vin ->
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_trailer_vin_no).setText(vin)
            }
        }

        // The click lambda captures the trailer bound at this position, and a null trailer makes
        // the tap do nothing.
        holder.itemView.setOnClickListener {
            trailer?.let { trailerItemClickListener.onTrailerClick(it) }
        }
    }

    class ChangeTrailerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
