/*
 * Callbacks that a row in the inspected-items list fires to ask for an inspection to be sent or
 * its document downloaded.
 */
package com.bellelin.eld.ui.dvir

interface DriverInspectedItemClickListeners {
    fun onInspectionSendClick(position: Int, inspectionDbId: Long)
    fun onDocumentDownload(
        position: Int,
        inspectionDbId: Long,
        documentLink: String?,
        documentName: String?
    )
}
