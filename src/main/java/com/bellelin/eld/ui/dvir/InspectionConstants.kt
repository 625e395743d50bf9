/*
 * Shared literals for the inspection screens: separators, empty and zero defaults, the temp image
 * file name, the file provider suffix, request codes for image capture and service center, a
 * result key, a file type and pre- and post-trip markers.
 */
package com.bellelin.eld.ui.dvir

object InspectionConstants {
    const val HYPHEN = "-"
    const val DOT_INDICATOR = "."
    const val COMMA_SEPARATOR = ","
    const val EMPTY_VALUE = ""
    const val ZERO = 0
    const val ZERO_LONG = 0L
    const val UNDER_SCORE = "_"
    const val INSPECTION_TEMP_FILE = "inspection_temp.jpeg"
    const val FILE_PROVIDER_SUFFIX = ".fileprovider"
    const val CAPTURE_IMAGE_REQUEST = 100
    const val SERVICE_CENTER_REQUEST = 101
    const val SPACE = " "
    const val SERVICE_CENTER_RESULT = "service_center"
    const val FILE_TYPE_IMAGE = "IMAGE"
    const val PRE_TRIP = "PRE_TRIP"
    const val POST_TRIP = "POST_TRIP"
    const val JPG = ".jpeg"
}
