/*
 * Holds one app-wide observable flag telling whether the server rejected authorization; observers
 * get the LiveData, and changes are posted asynchronously.
 */
package com.bellelin.eldcore.network

import androidx.lifecycle.MutableLiveData

object NetworkApiState {
    private val isUnauthorized: MutableLiveData<Boolean> = MutableLiveData(false)

    fun isUnauthorized(): MutableLiveData<Boolean> {
        return isUnauthorized
    }

    fun setUnauthorized(unauthorized: Boolean){
        if(unauthorized != isUnauthorized.value){
            isUnauthorized.postValue(unauthorized)
        }
    }

    fun clear(){
        isUnauthorized.postValue(false)
    }
}
