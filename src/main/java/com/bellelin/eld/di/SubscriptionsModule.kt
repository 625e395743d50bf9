/*
 * Registers one SubscriptionsManager per Koin container, built from the API interface and
 * preference helper, so every consumer gets the same instance.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import org.koin.core.module.Module
import org.koin.dsl.module

val subscriptionsModule: Module = module {
	single { SubscriptionsManager(get<ApiInterface>(), get<PreferenceHelper>()) }
}
