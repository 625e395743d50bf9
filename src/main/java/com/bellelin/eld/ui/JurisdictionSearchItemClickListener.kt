/*
 * Callback for selecting a JurisdictionItem from search results.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.network.responsemodels.JurisdictionItem

interface JurisdictionSearchItemClickListener {
    fun onItemClick(item: JurisdictionItem)
}
