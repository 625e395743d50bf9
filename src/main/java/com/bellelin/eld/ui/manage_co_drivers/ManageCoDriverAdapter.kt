/*
 * Shows co-driver records in a RecyclerView and picks one of two row layouts for each record from
 * its coDriverAssignmentStatus. Records marked "PENDING" or "DELETE" get a row with accept and
 * reject buttons. Every other record gets a row with name, email and a remove icon. setData and
 * clearAdapter replace the whole list and redraw every row. Each button press is passed, with its
 * row's record, to the CoDriverItemClickListeners given at construction, so the adapter performs
 * no action itself.
 */
package com.bellelin.eld.ui.manage_co_drivers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.CoDriverItemClickListeners
import com.bellelin.eldcore.models.ApprovedCoDriverDetails
import com.google.android.material.button.MaterialButton

class ManageCoDriverAdapter(
    private val coDriverItemClickListeners: CoDriverItemClickListeners,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes from getItemViewType; onCreateViewHolder tests only for 1, so 2 and any
     * other value get the add/remove row.
     */
    val CO_DRIVER_PENDING_DELETE = 1
    val CO_DRIVER_ADD_REMOVE = 2

    /**
     * Starts empty, so getItemCount returns 0 before setData is first called.
     */
    private var coDriverList: List<ApprovedCoDriverDetails> = listOf()

    /**
     * Redraws every row, since no per-item change is worked out.
     */
    fun setData(coDriverList: List<ApprovedCoDriverDetails>) {
        this.coDriverList = coDriverList
        notifyDataSetChanged()
    }

    /**
     * Serves both pending and delete rows; context is the parent RecyclerView's and only formats
     * message strings.
     */
    class PendingDeleteViewHolder(itemView: View, val context: Context) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Listeners are set again on every bind, replacing those left from the record this
         * recycled view showed before.
         */
        fun pendingAcceptReject(
            approvedCoDriverDetails: ApprovedCoDriverDetails,
            coDriverItemClickListeners: CoDriverItemClickListeners
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_pending_co_driver_message).text =
                context.getString(
                    R.string.manage_co_driver_accept_pending_message,
                    approvedCoDriverDetails.assignerName, approvedCoDriverDetails.assignerVehicleName
                )
            itemView.findViewById<MaterialButton>(R.id.btn_co_driver_accept)
                .setOnClickListener {
                    coDriverItemClickListeners.onAcceptPendingCoDriverClick(
                        approvedCoDriverDetails
                    )
                }
            itemView.findViewById<MaterialButton>(R.id.btn_co_driver_reject)
                .setOnClickListener {
                    coDriverItemClickListeners.onRejectPendingCoDriverButtonClicked(
                        approvedCoDriverDetails
                    )
                }
        }

        /**
         * Same row as pendingAcceptReject, but uses the delete response string with the assigner's
         * vehicle id, and the buttons report delete accept and reject.
         */
        fun deleteAcceptReject(
            approvedCoDriverDetails: ApprovedCoDriverDetails,
            coDriverItemClickListeners: CoDriverItemClickListeners
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_co_driver_name).text =
                context.getString(
                    R.string.manage_co_driver_delete_response_message,
                    approvedCoDriverDetails.assignerName, approvedCoDriverDetails.assignerVehicleId
                )
            itemView.findViewById<MaterialButton>(R.id.btn_co_driver_accept)
                .setOnClickListener {
                    coDriverItemClickListeners.onAcceptDeleteCoDriverButtonClick(
                        approvedCoDriverDetails
                    )
                }
            itemView.findViewById<MaterialButton>(R.id.btn_co_driver_reject)
                .setOnClickListener {
                    coDriverItemClickListeners.onRejectDeleteCoDriverButtonClick(
                        approvedCoDriverDetails
                    )
                }
        }
    }

    class AddRemoveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(
            approvedCoDriverDetails: ApprovedCoDriverDetails,
            coDriverItemClickListeners: CoDriverItemClickListeners
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_co_driver_name).text =
                approvedCoDriverDetails.name
            itemView.findViewById<AppCompatTextView>(R.id.tv_co_driver_email).text =
                approvedCoDriverDetails.codriverEmail
            // Inside run, context is the image view's own; the remove icon and the click listener
            // are reset on each bind for this row's record.
            itemView.findViewById<AppCompatImageView>(R.id.btn_co_driver_add).run {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_remove_with_text
                    )
                )
                setOnClickListener { coDriverItemClickListeners.onRemoveCoDriverClick(approvedCoDriverDetails) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            CO_DRIVER_PENDING_DELETE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_manage_pending_co_drivers, parent, false
                )
                PendingDeleteViewHolder(view, parent.context)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_manage_co_drivers, parent, false
                )
                AddRemoveViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return coDriverList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Trace: "DELETE" gives 1, so a PendingDeleteViewHolder is created; any status other than
        // "PENDING" or "DELETE" gives 2. Matching is exact and case-sensitive.
        return when (coDriverList[position].coDriverAssignmentStatus) {
            "PENDING", "DELETE" -> CO_DRIVER_PENDING_DELETE
            else -> CO_DRIVER_ADD_REMOVE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        coDriverList[position].run {
            // Branches on the same strings as getItemViewType, so each cast matches the holder
            // that type created; a status added to one branch and not the other throws
            // ClassCastException here.
            when (coDriverAssignmentStatus) {
                "PENDING" -> {
                    (holder as PendingDeleteViewHolder).pendingAcceptReject(
                        this,
                        coDriverItemClickListeners
                    )
                }
                "DELETE" -> {
                    (holder as PendingDeleteViewHolder).deleteAcceptReject(
                        this,
                        coDriverItemClickListeners
                    )
                }
                else -> {
                    (holder as AddRemoveViewHolder).bindData(this, coDriverItemClickListeners)
                }
            }
        }
    }

    /**
     * Drops all records, so getItemCount returns 0 and every row is removed.
     */
    fun clearAdapter() {
        coDriverList = listOf()
        notifyDataSetChanged()
    }

}
