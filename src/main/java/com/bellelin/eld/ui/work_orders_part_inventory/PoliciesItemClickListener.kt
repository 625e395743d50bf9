/*
 * Callbacks for opening a policy document by name and link, and for a sign tap at a list position.
 */
package com.bellelin.eld.ui.work_orders_part_inventory

interface PoliciesItemClickListener {
    fun openPolicyDocument(docName: String, docLink: String)
    fun onSignClick(adapterPosition: Int, policyId: String?)
}
