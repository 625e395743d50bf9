/*
 * Callback for tapping a document in a logs list.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.models.LogsListDocumentResponse

interface LogListDocumentClickListener {
    fun onDocumentClick(document: LogsListDocumentResponse)
}
