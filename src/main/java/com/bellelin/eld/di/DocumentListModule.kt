/*
 * Koin definitions wire the document list screen: a singleton DAO and daily document manager, and
 * a repository that feeds the list view model.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.document_types.DocumentListViewModel
import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.managers.DailyDocumentManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.DocumentsListingRepository
import com.bellelin.eldcore.database.ClutchDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val eldDocumentManagerModule = module {
    single { get<ClutchDatabase>().getEldDocumentDao() }
    single { DailyDocumentManager(get()) }
}

val documentListModule = module {
    // A new repository is built on each injection, and its DocumentApiManager comes from
    // documentDBModule, so both modules must be loaded.
    factory {
        DocumentsListingRepository(
            get<ApiInterface>(),
            get<DailyDocumentManager>(),
            get<DocumentApiManager>()
        )
    }

    viewModel {
        DocumentListViewModel(get<DocumentsListingRepository>())
    }
}
