/*
 * Registers with Koin how to build the document upload view model and its repository, with each
 * constructor argument looked up by type from definitions loaded elsewhere.
 */
package com.bellelin.eld.di

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.document_upload.DocumentUploadViewModel
import com.bellelin.eldcore.managers.DailyDocumentManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.DocumentUploadRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val documentUploadModule = module {
  // As a factory, this builds a new repository on every lookup instead of sharing one.
  factory {
    DocumentUploadRepository(
      get<ApiInterface>(),
      get<DailyDocumentManager>(),
      get<UserManager>()
    )
  }
  viewModel {
    DocumentUploadViewModel(get<DocumentUploadRepository>(), get<AppConfiguration>())
  }
}
