/*
 * Holds the names of the bundled manual PDFs and signature images, and the path of the manual
 * folder.
 */
package com.bellelin.eldcore.utils

object FileConstants {

    const val FOLDER_MANUAL = "manual"

    /**
     * This path is built once from the "packagename" system property. If that property is missing,
     * string concatenation puts "null" into the path.
     */
    var mManualFolderPath = "/Android/data/" + System.getProperty("packagename")+"/files/$FOLDER_MANUAL"

    const val DRIVER_MANUAL = "clutch_driver_manual.pdf"
    const val DOT_INSPECTION_GUIDE = "clutch_inspection_dot.pdf"
    const val SIGNATURE_FILE_NAME = "signature.png"
    const val SIGNATURE_NEW_FILE_NAME = "signature_new.png"

}
