/*
 * Registers in Koin the signature repository and the signature screen's view model, which also
 * takes the subscriptions manager.
 */
package com.bellelin.eld.di

import android.app.Application
import com.bellelin.eld.ui.signature.SignatureViewModel
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.SignatureRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.squareup.picasso.OkHttp3Downloader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val signatureModule = module {
    factory {
        // Built anew on every resolution, with the Application and an OkHttp3Downloader taken from
        // the graph.
        SignatureRepository(
            get<ApiInterface>(),
            get<UserManager>(),
            get<Application>(),
            get<OkHttp3Downloader>()
        )
    }
    viewModel { SignatureViewModel(get<SignatureRepository>(), get<SubscriptionsManager>()) }
}
