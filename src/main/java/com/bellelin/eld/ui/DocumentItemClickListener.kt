/*
 * Callbacks for opening or removing an EldDocument from a list.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.models.EldDocument

interface DocumentItemClickListener {

    fun onItemClick(eldDocument: EldDocument)
    fun onItemRemoveClick(documentEntity: EldDocument)

}
