/*
 * Provides one shared ConnectionLogManager built on the API interface.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.managers.ConnectionLogManager
import com.bellelin.eldcore.network.ApiInterface
import org.koin.dsl.module

val connectionLogModule = module {
    // single makes every injection receive this same instance.
    single {
        val apiInterface: ApiInterface = get()
        ConnectionLogManager(apiInterface)
    }
}
