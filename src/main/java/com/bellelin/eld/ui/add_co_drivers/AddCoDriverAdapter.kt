/*
 * Displays a list of co-drivers, each row showing the full name, the email and an add button that
 * hands that row's CoDriverDetails to the supplied listener. Callers replace the whole list with
 * setData or empty it with clearAdapter, and both trigger a full refresh. Rows are inflated from
 * item_manage_co_drivers.
 */
package com.bellelin.eld.ui.add_co_drivers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.CoDriverItemClickListeners
import com.bellelin.eldcore.models.CoDriverDetails
import com.bellelin.eldcore.utils.visible

class AddCoDriverAdapter(private val coDriverItemClickListeners: CoDriverItemClickListeners) :
    RecyclerView.Adapter<AddCoDriverAdapter.ViewHolder>() {
    /**
     * Starts empty, so nothing is shown until setData is called.
     */
    private var coDriverList: List<CoDriverDetails> = listOf()

    fun setData(coDriverList: List<CoDriverDetails>) {
        this.coDriverList = coDriverList
        // Rebinds every row, since old and new lists are not compared.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_manage_co_drivers, parent, false)
        )
    }

    override fun getItemCount(): Int = coDriverList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Position runs from 0 to size minus 1, as reported by getItemCount.
        val coDriver = coDriverList[position]
        with(holder.itemView) {
            findViewById<AppCompatTextView>(R.id.tv_co_driver_name).text =
                context.getString(
                    R.string.add_co_driver_first_name_last_name,
                    coDriver.firstName,
                    coDriver.lastName
                )
            findViewById<AppCompatTextView>(R.id.tv_co_driver_email).text = coDriver.email
            findViewById<AppCompatImageView>(R.id.btn_co_driver_add).visible()
            // Each bind sets a new listener holding this row's coDriver, so a recycled row never
            // reports the driver it showed before.
            findViewById<AppCompatImageView>(R.id.btn_co_driver_add).setOnClickListener {

                coDriverItemClickListeners.onAddCoDriverClick(coDriver)
            }
        }
    }

    fun clearAdapter() {
        coDriverList = listOf()
        notifyDataSetChanged()
    }

    /**
     * Holds no view references, so onBindViewHolder looks up child views by id on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
