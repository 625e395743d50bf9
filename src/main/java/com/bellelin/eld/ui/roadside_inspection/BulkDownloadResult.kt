package com.bellelin.eld.ui.roadside_inspection

/**
 * The date range chosen in BulkDownloadDialog, each date as yyyy-MM-dd.
 */
data class BulkDownloadResult(var startDate: String, var endDate: String)
