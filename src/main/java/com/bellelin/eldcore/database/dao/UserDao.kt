/*
 * Manages driver rows in userTable keyed by driverId, with a transactional read that also loads
 * the driver's vehicles as UserAndVehicles.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.bellelin.eldcore.database.entities.UpdateUserEntity
import com.bellelin.eldcore.database.entities.UserAndVehicles
import com.bellelin.eldcore.database.entities.UserEntity

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUser(user: UserEntity)

    /**
     * A null userId binds as SQL NULL, and driverId = NULL matches no row, so the result is null.
     */
    @Query("SELECT * FROM userTable WHERE driverId = :userId")
    fun getUser(userId: Int?): UserEntity?

    @Query("DELETE FROM userTable WHERE driverId = (:userId)")
    fun deleteUserById(userId: Int)

    /**
     * Returns how many rows were updated, which is 0 when no stored user has this key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUser(user: UpdateUserEntity) : Int

    @Query("DELETE FROM userTable")
    fun deleteAllUsers()

    @Transaction
    @Query("SELECT * FROM userTable WHERE driverId = :userId")
    fun getUserAndVehicles(userId: Int) : UserAndVehicles?
}
