/*
 * Stores, fetches, updates and deletes single companyTable rows by companyId.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bellelin.eldcore.database.entities.CompanyEntity

@Dao
interface CompanyDao {
    /**
     * With REPLACE, saving a company whose key already exists swaps out the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCompany(company: CompanyEntity)

    @Query("DELETE FROM companyTable WHERE companyId = :companyId")
    fun deleteCompany(companyId: Int)

    @Query("SELECT * FROM companyTable WHERE companyId = :companyId")
    fun getCompany(companyId: Int) : CompanyEntity

    /**
     * Returns the count of updated rows, which is 0 if no stored company has this key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCompany(company: CompanyEntity) : Int
}
