/*
 * Registers Koin singletons for malfunction data access and its manager.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.EldMalfunctionDao
import com.bellelin.eldcore.managers.EldMalfunctionManager
import org.koin.dsl.module

val eldMalfunctionModule = module {
    // Needs a ClutchDatabase registered in Koin, and the manager below shares this single DAO
    // instance.
    single<EldMalfunctionDao> {get<ClutchDatabase>().getEldMalfunctionDao()}
    single<EldMalfunctionManager> {EldMalfunctionManager(get<EldMalfunctionDao>())}

}
