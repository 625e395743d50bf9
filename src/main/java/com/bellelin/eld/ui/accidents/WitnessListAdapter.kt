/*
 * Adapter that fills each RecyclerView row with a witness's name and type and passes that
 * witness's uniqueId to the supplied callback when the row is tapped. The data list is replaced
 * wholesale through setData.
 */
package com.bellelin.eld.ui.accidents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eldcore.models.AccidentWitness

class WitnessListAdapter(
    private val onItemClick: (id: String) -> Unit
) : RecyclerView.Adapter<WitnessListAdapter.ViewHolder>() {
    /**
     * Null until setData is called, which makes getItemCount return 0 and onBindViewHolder do
     * nothing.
     */
    private var list: List<AccidentWitness>? = null

    fun setData(list: List<AccidentWitness>) {
        // Only swaps the reference and calls no notify method, so the caller must refresh the
        // RecyclerView afterwards.
        this.list = list
    }

    override fun getItemCount(): Int {
        return if (list != null) list!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_witness, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list?.let {
            val witness: AccidentWitness = it[position]
            // A null name or type is shown as empty text.
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt_name).text = witness.name ?: ""
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt_type).text = witness.type ?: ""
            // The listener is set on every bind, so a recycled row reports the witness it
            // currently shows.
            holder.itemView.setOnClickListener {
                onItemClick.invoke(witness.uniqueId)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
