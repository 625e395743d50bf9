/*
 * Enumerates document categories, each carrying a string value identical to the constant's name.
 */
package com.bellelin.eldcore.models

enum class DocumentCategory(val value: String) {
    DELIVERY_RECEIPT("DELIVERY_RECEIPT"),
    DISPATCH_RECORD("DISPATCH_RECORD"),
    BILL_OF_LADING("BILL_OF_LADING"),
    RECEIPT("RECEIPT"),
    WEIGHT_TICKET("WEIGHT_TICKET"),
    COMMUNICATION_RECORD("COMMUNICATION_RECORD"),
    DAILY_ELD_OTHER("DAILY_ELD_OTHER"),
    DAILY_OTHER("DAILY_OTHER")
}
