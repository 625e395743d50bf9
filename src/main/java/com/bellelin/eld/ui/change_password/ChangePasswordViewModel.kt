/*
 * Passes password changes from the fragment to ChangePasswordRepository and exposes the
 * repository's LiveData, so the view model keeps no state of its own.
 */
package com.bellelin.eld.ui.change_password

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.repositories.ChangePasswordRepository
import com.bellelin.eldcore.repositories.Resource

class ChangePasswordViewModel(private val repository: ChangePasswordRepository) : ViewModel() {
    fun observeUpdatePassword(): MutableLiveData<Resource<Void>> {
        return repository.observeUpdatePassword
    }

    /**
     * The lifecycle owner goes to the repository along with the new and current passwords.
     */
    fun updatePassword(lifecycleOwner: LifecycleOwner, newPassword: String, currentPassword: String) {
        repository.updatePassword(lifecycleOwner, newPassword, currentPassword)
    }
}
