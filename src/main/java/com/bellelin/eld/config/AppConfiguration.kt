/*
 * Loads two bundled raw JSON resources once, when constructed, through the application instance,
 * and exposes the parsed results as read-only properties. Feature settings become an AppFeatures
 * object, and the item list keeps only entries marked enabled.
 */
package com.bellelin.eld.config

import android.content.Context
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.google.gson.Gson

class AppConfiguration {

    private var _appFeatures: AppFeatures? = null
    val appFeatures: AppFeatures?
        get() = _appFeatures

    private var _moreItems: List<MoreConfigurationItem>? = null
    val moreItems: List<MoreConfigurationItem>?
        get() = _moreItems

    /**
     * The init block must stay below the backing fields: property initializers run in declaration
     * order, so null initializers placed after it would overwrite the loaded values.
     */
    init {
        loadAppConfigurationJson(ClutchApp.instance)
        loadMoreConfigurationJson(ClutchApp.instance)
    }

    private fun loadAppConfigurationJson(context: Context) {
        val json: String =
            context.resources.openRawResource(R.raw.app_configuration).bufferedReader().use {
                it.readText()
            }

        _appFeatures = Gson().fromJson(json, AppFeatures::class.java)
    }

    private fun loadMoreConfigurationJson(context: Context) {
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
