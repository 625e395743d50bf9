/*
 * When invoked, resolves TermsAndConditionsViewModel from Koin for the given store owner, passing
 * the optional qualifier and parameter factory through. As a Function0, it can initialize a lazy
 * property, so the lookup runs on first access.
 */
package com.bellelin.eld.ui.termsandconditions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class TermsAndConditionsViewModelLazy(private val viewModelOwner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) :
    Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return viewModelOwner.getViewModel(TermsAndConditionsViewModel::class, qualifier, parameters)
    }

}
