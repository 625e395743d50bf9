/*
 * Loads the bundled JSON item list once at construction, keeps only entries marked enabled and
 * exposes them as a read-only list, repeating the item loading AppConfiguration also performs.
 */
package com.bellelin.eld.config

import android.content.Context
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.google.gson.Gson

class MoreConfiguration {

    private var _moreItems: List<MoreConfigurationItem>? = null
    val moreItems: List<MoreConfigurationItem>?
        get() = _moreItems

    init {
        loadMoreConfigurationJson(ClutchApp.instance)
    }

    private fun loadMoreConfigurationJson(context: Context) {
        // use closes the reader even if reading throws.
        val json: String =
            context.resources.openRawResource(R.raw.more_configuration).bufferedReader().use {
                it.readText()
            }

        val moreItems =
            Gson().fromJson(json, Array<MoreConfigurationItem>::class.java).filter { item ->
                item.enabled
            }
        _moreItems = moreItems
    }
}
