package com.bellelin.eldcore.utils

object ActivityRequestCodes {
    /** Use as default in case the exact number is not important. */
    const val DEFAULT = 1

    const val REQ_CAMERA = 1301

    const val REQ_BLUETOOTH = 1253

    const val REQ_LOG_EDIT = 500

    /**
     * Same value as AccidentPhotoReqCodes.REQ_DRIVER_VEHICLE_FRONT_VIEW, so a result handler
     * matching on 103 sees both.
     */
    const val REQ_PROFILE = 103

    const val REQ_WORK_ORDER_OPEN_PARTS = 156

    const val REQ_WORK_ORDER_OPEN_RECEIPTS = 159

    const val REQ_WORK_ORDER_UPDATED = 153

    const val REQ_DOCUMENT_CREATE = 1551

    const val REQ_ADD_NEW_TRAILER = 2308

    const val REQ_LOG_UPDATE = 200
}
