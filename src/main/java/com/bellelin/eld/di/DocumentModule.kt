/*
 * Koin singletons for document API access, the document DAO and the document manager.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.DocumentDao
import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.eldmanager.dailylog.DocumentManager
import org.koin.dsl.module

val documentDBModule = module {
    single { DocumentApiManager(get()) }
    single<DocumentDao> { get<ClutchDatabase>().getDocumentDao() }
    // Each of the four arguments is resolved by type on first injection.
    single { DocumentManager(get(), get(), get(), get()) }
}
