/*
 * Keeps the logged-in user in memory, backed by a `UserDao` row and by preferences that hold the
 * user id and the selected role. `saveUser` stores the id and the row, then reloads, so
 * `currentUser` always comes from the database together with the role in preferences. The setters
 * change `_currentUser` first and then call `updateUser`, which writes only the id, vehicle,
 * signature and role back to the row. The role helpers read `_currentUser.roles`, so they report
 * no roles until a user is loaded. `clearUser` removes the row and clears preferences.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.UserDao
import com.bellelin.eldcore.database.entities.UpdateUserEntity
import com.bellelin.eldcore.database.entities.UserEntity
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.preferences.PreferenceHelper

class UserManager(
    private val userDao: UserDao, private val prefHelper: PreferenceHelper
) {
    private var _currentUser: User? = null
    val currentUser: User?
        get() = _currentUser

    fun saveUser(user: User?) {
        prefHelper.setUserId(user?.id)
        userDao.saveUser(UserEntity(user))
        // The reload replaces the in-memory user with the stored row and applies the role saved in
        // preferences.
        loadUser(user?.id)
    }

    /**
     * Does nothing when no user is loaded. When the user has no id, it falls back to the stored
     * id, and the `!!` throws if that is null too.
     */
    fun updateUser() {
        _currentUser?.let {
            userDao.updateUser(
                UpdateUserEntity(
                    it.id ?: (prefHelper.getUserId())!!,
                    it.vehicleId,
                    it.signatureLink,
                    it.selectedRole?.value
                )
            )
        }
    }

    fun loadUser(userId: Int?) {
        _currentUser = User(userDao.getUser(userId))
        // The selected role comes from preferences, not from the row, so it is whatever
        // `setSelectedRole` last stored.
        _currentUser?.selectedRole = prefHelper.getSelectedRole()?.let { UserRole.getEnum(it) }
    }

    fun setSelectedRole(role: UserRole) {
        if (role == UserRole.Mechanic) {
            AnalyticsUtils.logEvent(
                AnalyticsEvent.MechanicPortalLogin,
                UserManager::class.java.simpleName,
                "User ${_currentUser?.id} logged into Mechanic Portal"
            )
        }
        // Preferences are written first so that a later `loadUser` restores this role.
        prefHelper.setSelectedRole(role.value)
        _currentUser?.selectedRole = role
        updateUser()
    }

    fun clearUser() {
        val userId = prefHelper.getUserId()
        // An id of -1 is treated like a missing id, and no delete runs.
        if (userId != null && userId != -1) {
            userDao.deleteUserById(userId)
        }
        _currentUser = null
        prefHelper.setUserId(null)
        prefHelper.clearAll()
    }

    fun setVehicle(vehicleId: Int) {
        _currentUser?.vehicleId = vehicleId
        updateUser()
    }

    fun removeVehicle(vehicleId: Int) {
        _currentUser?.vehicleId = null
        updateUser()
    }

    fun setSignature(signatureLink: String?) {
        _currentUser?.signatureLink = signatureLink
        updateUser()
    }

    fun isRoleSelectionAvailableAndNotCompleted(): Boolean {
        val roles = _currentUser?.roles
        // Returns true only for a user with at least two roles and no stored choice. For example,
        // ["Driver", "Mechanic"] with nothing stored gives true, while a single role gives false.
        return !roles.isNullOrEmpty() && roles.size > 1 && prefHelper.getSelectedRole() == null
    }

    fun isRoleAvailable(role: UserRole): Boolean {
        val roles = _currentUser?.roles
        // Matches `role.value` against the user's role strings, ignoring case.
        return !roles.isNullOrEmpty() && roles.any { it.equals(role.value, ignoreCase = true) }
    }

    fun getRoles(): List<String>? {
        val roles = _currentUser?.roles
        // Turns an empty list into null, so callers handle one "no roles" case.
        return if (!roles.isNullOrEmpty()) roles else null
    }

    fun filterValidRoles(rolesList: List<String>?): List<String> {
        val validRoles = listOf(
            UserRole.Driver.value,
            UserRole.Mechanic.value,
            UserRole.DriverAndMechanic.value,
            UserRole.FLManager.value,
        )
        // Keeps the entries that match one of the four values ignoring case, with their original
        // spelling, order and duplicates. A null input gives an empty list.
        return rolesList?.filter {
            validRoles.any { validRole -> validRole.equals(it, ignoreCase = true) }
        } ?: emptyList()
    }
}
