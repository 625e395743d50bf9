/*
 * Shows policies in a RecyclerView, one row per Policy with either a signed label or a sign
 * button, and passes sign and open-document taps to the listener given at construction.
 * setPolicyList replaces the whole list, while changePolicySignStatus patches one row in place
 * after a sign result and redraws only that row. Row titles come from string resources picked by
 * the policy type's order, falling back to the type's fullName. That lookup uses the context
 * captured in onAttachedToRecyclerView, so it needs the adapter attached before binding.
 */
package com.bellelin.eld.ui.policies

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.work_orders_part_inventory.PoliciesItemClickListener
import com.bellelin.eldcore.network.responsemodels.Policy
import com.google.android.material.button.MaterialButton

class PoliciesAdapter(private val policiesItemClickListener: PoliciesItemClickListener) :
    RecyclerView.Adapter<PoliciesAdapter.PoliciesViewHolder>() {

    private var policiesList: List<Policy> = listOf()
    /**
     * Set only in onAttachedToRecyclerView and read in getPolicyName; reading it before attachment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    class PoliciesViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoliciesViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_policy, parent, false)
        return PoliciesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return policiesList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onBindViewHolder(holder: PoliciesViewHolder, position: Int) {

        val policy = policiesList[position]

        with(holder.itemView) {

            // set policy name
            findViewById<AppCompatTextView>(R.id.tv_policy_name).text = getPolicyName(policy)

            // set sign button depending on user's sign status
            if (policy.isSigned) {
                // Each branch sets both views' visibility because row views are recycled, and a
                // view left untouched would keep the state of the policy bound to it before.
                findViewById<AppCompatTextView>(R.id.tv_policy_signed).visibility = View.VISIBLE
                findViewById<MaterialButton>(R.id.btn_sign).visibility = View.GONE
            } else {
                findViewById<AppCompatTextView>(R.id.tv_policy_signed).visibility = View.GONE
                findViewById<MaterialButton>(R.id.btn_sign).visibility = View.VISIBLE
                // holder.adapterPosition is read when the click happens, not at bind time, so the
                // listener gets the row's current place along with the id captured at bind.
                findViewById<MaterialButton>(R.id.btn_sign).setOnClickListener {
                    policiesItemClickListener.onSignClick(
                        holder.adapterPosition,
                        policy.id
                    )
                }
            }

            // A tap anywhere on the row opens the document only when both the type name and the
            // link are non-blank, and does nothing otherwise; the !! calls below depend on this
            // check.
            setOnClickListener {
                if (policy.mType?.name.isNullOrBlank().not()
                    && policy.link.isNullOrBlank().not()
                ) {
                    policiesItemClickListener.openPolicyDocument(
                        policy.mType?.name!!,
                        policy.link!!
                    )
                }
            }
        }
    }

    fun setPolicyList(policies: List<Policy>) {
        policiesList = policies
        // Redraws every row, since the new list may differ in size and order; the list is held by
        // reference, not copied.
        notifyDataSetChanged()
    }

    fun changePolicySignStatus(adapterPosition: Int?, newPolicyObject: Policy?) {
        if (adapterPosition != null) {
            // A null newPolicyObject marks the row unsigned and keeps its id and link, so a failed
            // sign can be retried and the document still opens. An index outside the list throws.
            policiesList[adapterPosition].isSigned = newPolicyObject?.isSigned ?: false
            policiesList[adapterPosition].id = newPolicyObject?.id ?: policiesList[adapterPosition].id
            policiesList[adapterPosition].link = newPolicyObject?.link ?: policiesList[adapterPosition].link
            notifyItemChanged(adapterPosition)
        }
    }

    /**
     * An empty list gives true, because all on an empty collection is true.
     */
    fun areAllPoliciesSigned(): Boolean {
        return policiesList.all { it.isSigned }
    }

    private fun getPolicyName(policy: Policy): String? {
        // For example, order 1003 gives the inspection string, while a null type or any order
        // outside 1000..1010 gives blank_string.
        val stringId = when (policy.mType?.order) {
            1000 -> R.string.policy_item_driving_training
            1001 -> R.string.policy_item_dress_code
            1002 -> R.string.policy_item_accident_investigation
            1003 -> R.string.policy_item_inspection
            1004 -> R.string.policy_item_driver_selection_mvr
            1005 -> R.string.policy_item_distraction_free_driving
            1006 -> R.string.policy_item_psp_usage
            1007 -> R.string.policy_item_loss_control_manual
            1008 -> R.string.policy_item_individual_template_docx
            1009 -> R.string.policy_item_individual_template_pdf
            1010 -> R.string.policy_item_individual_policy
            else -> R.string.blank_string
        }
        val policyName = context.getString(stringId)
        // Blank resource text falls back to the type's fullName, which is null when the type is
        // null.
        return if (policyName.isBlank()) {
            policy.mType?.fullName
        } else {
            policyName
        }
    }
}
