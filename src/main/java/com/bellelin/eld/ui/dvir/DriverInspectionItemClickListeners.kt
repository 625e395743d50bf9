/*
 * Callbacks from the inspection form for adding or removing a section image and for editing a
 * section's defect text and defect list.
 */
package com.bellelin.eld.ui.dvir

import com.bellelin.eldcore.models.inspection.requestmodels.InspectionDefects

interface DriverInspectionItemClickListeners {

    fun onImageAddListener(
        categoryType: String?,
        sectionKey: String,
        sectionName: String,
        position: Int
    )

    fun onImageRemoveListener(categoryType: String?, sectionKey: String?)

    /**
     * defectList defaults to null, so callers that have only text can leave it out.
     */
    fun onEditInfoListener(
        categoryType: String?,
        sectionKey: String?,
        defectText: String?,
        defectList: List<InspectionDefects>? = null
    )

}
