/*
 * Holds the screen key and document extras for MoreItemActivity, handing the key to its observer
 * through LiveData.
 */
package com.bellelin.eld.ui.moreitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MoreItemViewModel: ViewModel(){
    val observeNextScreen = MutableLiveData<String>()
    lateinit var filePath: String
    lateinit var documentCategory: String
    var documentEntityId: Long? = null

    fun getMoreItemScreen(nextScreen: String) {
        observeNextScreen.postValue(nextScreen)
    }

    /**
     * Only "dvir" returns true; the activity then sets resize mode.
     */
    fun isToAdjustPan(nextScreen: String): Boolean{
        return nextScreen == "dvir"
    }
}
