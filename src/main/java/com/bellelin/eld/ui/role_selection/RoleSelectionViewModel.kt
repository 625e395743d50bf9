/*
 * Thin view model that passes the role choice to a repository. It hands back the repository's own
 * next-screen LiveData and reads the mechanic-login flag from the subscriptions manager.
 */
package com.bellelin.eld.ui.role_selection

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bellelin.eld.ClutchApp
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.repositories.RoleSelectionRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager

class RoleSelectionViewModel(
    application: ClutchApp,
    private val subscriptionsManager: SubscriptionsManager,
    private val repository: RoleSelectionRepository,
) : AndroidViewModel(application) {

    /**
     * Returns the repository's instance itself rather than a copy, so the activity observes keys
     * that the repository sets after onRoleSelected.
     */
    fun observeNextScreen(): MutableLiveData<String> = repository.observeNextScreen

    fun selectRole(userRole: UserRole) {
        repository.onRoleSelected(userRole)
    }

    fun isMechanicLoginEnabled(): Boolean = subscriptionsManager.isMechanicLoginEnabled()
}
