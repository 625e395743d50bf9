/*
 * Fills an Intent with the defect image names, the image URLs and an editable flag under three
 * fixed extra keys, so a photo screen can read them back.
 */
package com.bellelin.eld.ui.work_order_detail

import android.content.Intent

// Single-element lists are copied into a new ArrayList; other lists are passed on as ArrayList.
internal class ViewPhotoExtrasBuilder(
    private val defectImageNameList: MutableList<String>,
    private val defectImageUrlList: MutableList<String>,
    private val isEditable: Boolean
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        if (defectImageNameList.size == 1) {
            intent.putStringArrayListExtra("WORK_ORDER_DEFECT_IMAGES_NAMES", arrayListOf(defectImageNameList[0]))
        } else {
            // For any size other than one, including an empty list, the list must really be an
            // ArrayList, because the cast throws ClassCastException otherwise.
            intent.putStringArrayListExtra(
                "WORK_ORDER_DEFECT_IMAGES_NAMES", defectImageNameList as ArrayList<String>
            )
        }

        if (defectImageUrlList.size == 1) {
            intent.putStringArrayListExtra("WORK_ORDER_DEFECT_IMAGES_URLS", arrayListOf(defectImageUrlList[0]))
        } else {
            intent.putStringArrayListExtra(
                "WORK_ORDER_DEFECT_IMAGES_URLS", defectImageUrlList as ArrayList<String>
            )
        }

        // The editable flag is written whatever the list sizes are.
        intent.putExtra("WORK_ORDER_DEFECT_EDITABLE", isEditable)
    }
}
