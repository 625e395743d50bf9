/*
 * Callback for selecting a parts search result.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.network.responsemodels.PartSearchDetails

interface PartsSearchItemClickListener {
    fun onSearchResultItemClicked(partSearchDetails: PartSearchDetails)
}
