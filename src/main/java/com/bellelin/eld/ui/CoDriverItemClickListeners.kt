/*
 * Callbacks for co-driver list actions: adding passes a CoDriverDetails, while every other action,
 * including accepting or rejecting pending additions and deletions, passes an
 * ApprovedCoDriverDetails.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.models.ApprovedCoDriverDetails
import com.bellelin.eldcore.models.CoDriverDetails

interface CoDriverItemClickListeners {

    fun onAddCoDriverClick(coDriverDetails: CoDriverDetails)
    fun onRemoveCoDriverClick(coDriverDetails: ApprovedCoDriverDetails)
    fun onAcceptPendingCoDriverClick(coDriverDetails: ApprovedCoDriverDetails)
    fun onRejectPendingCoDriverButtonClicked(coDriverDetails: ApprovedCoDriverDetails)

    fun onAcceptDeleteCoDriverButtonClick(coDriverDetails: ApprovedCoDriverDetails)
    fun onRejectDeleteCoDriverButtonClick(coDriverDetails: ApprovedCoDriverDetails)

}
