/*
 * Holds string keys shared by code that writes and reads passed parameters. Most values repeat the
 * constant name, but several differ: DOC_TYPE is "DOCTYPE", BLOCK_UI is "BLOCKUI",
 * WORK_ORDER_DETAIL_ID drops "_ID", and both image keys say "IMAGES". Both sides must therefore
 * use these constants.
 */
package com.bellelin.eldcore.utils

object ParamExtraConstant {
    const val LOG_ID = "LOG_ID"
    const val DOC_TYPE = "DOCTYPE"
    const val BLOCK_UI = "BLOCKUI"
    const val DOCUMENT_EXTERNAL = "DOCUMENT_EXTERNAL"
    const val DOCUMENT_CATEGORY = "DOCUMENT_CATEGORY"
    const val WORK_ORDER_DETAIL_ID = "WORK_ORDER_DETAIL"
    const val WORK_ORDER_DETAIL_READ_ONLY = "WORK_ORDER_DETAIL_READ_ONLY"
    const val WORK_ORDER_DETAIL_PARTS = "WORK_ORDER_DETAIL_PARTS"
    const val WORK_ORDER_DETAIL_TITLE = "WORK_ORDER_DETAIL_TITLE"
    const val WORK_ORDER_DEFECT_EDITABLE = "WORK_ORDER_DEFECT_EDITABLE"
    const val WORK_ORDER_DEFECT_IMAGE_NAMES = "WORK_ORDER_DEFECT_IMAGES_NAMES"
    const val WORK_ORDER_DEFECT_IMAGE_URLS = "WORK_ORDER_DEFECT_IMAGES_URLS"
    const val IS_WORK_ORDER_PARTS_UPDATED = "IS_WORK_ORDER_PARTS_UPDATED"
}
