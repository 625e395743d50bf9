/*
 * Callback for a tap on a daily log Document.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document

interface DocumentClickListener {
    fun onDocumentClick(document: Document)
}
