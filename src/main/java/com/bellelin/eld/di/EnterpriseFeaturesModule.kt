/*
 * Registers one shared EnterpriseFeatureManager, created on first request from the registered
 * ApiInterface and PreferenceHelper.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.koin.dsl.module

val enterpriseFeaturesModule = module {
    single {
        EnterpriseFeatureManager(get<ApiInterface>(), get<PreferenceHelper>())
    }
}
