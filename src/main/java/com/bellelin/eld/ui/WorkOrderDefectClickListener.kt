/*
 * Callbacks from work-order defect rows for viewing photos through parallel name and URL lists,
 * editing comments, approving or rejecting, and marking fixed, keyed by position.
 */
package com.bellelin.eld.ui

interface WorkOrderDefectClickListener {

    fun onViewPhotoClicked(defectImageNameList: List<String>,defectImageUrlList: List<String>,
                           isEditable: Boolean)

    fun onCommentsTextChanged(commentStringAndConditionPosition: Pair<Int,String>,currentUserRole: String?)

    fun onApproveRejectButtonClicked(isApproved: Boolean, position: Int)

    fun onFixedButtonPressed(position: Int, isFixed: Boolean)

}
