/*
 * Caches the company that belongs to the current user and feeds its time zone into DateUtils.
 * loadCompany looks up the user's companyId in the DAO and then applies getTimeZone. getTimeZone
 * first copies existingTimeZone into timeZone whenever the two differ, and persists that change in
 * the background on the IO dispatcher.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.CompanyDao
import com.bellelin.eldcore.database.entities.CompanyEntity
import com.bellelin.eldcore.models.Company
import com.bellelin.eldcore.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompanyManager(
    val companyDao: CompanyDao,
    val userManager: UserManager
) {

    private var _company: Company? = null

    val company: Company?
        get() = _company

    fun saveCompany(company: Company?) {
        companyDao.saveCompany(CompanyEntity(company))
        // Reloads the cache, but by the current user's companyId, not necessarily by the saved
        // company.
        loadCompany()
    }

    fun updateCompany(company: Company?) {
        company?.let { companyDao.updateCompany(CompanyEntity(it)) }
    }

    private fun getCompanyOfUser(): Company? {
        // Gives null when there is no current user or the user has no companyId.
        return userManager.currentUser?.run {
            companyId?.let {
                Company(companyDao.getCompany(it))
            }
        }
    }

    fun loadCompany() {
        _company = getCompanyOfUser()
        DateUtils.setTimeZone(getTimeZone())
    }

    fun getTimeZone(): String {
        val company = company
        if (company?.timeZone != company?.existingTimeZone) {
            company?.timeZone = company?.existingTimeZone
            CoroutineScope(Dispatchers.IO).launch {
                updateCompany(company)
            }
        }
        // Falls back to "GMT+00:00" when there is no company or its time zone is null.
        return company?.timeZone ?: "GMT+00:00"
    }
}
