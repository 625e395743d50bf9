/*
 * Supplies the daily-log screen by forwarding fetch and observe calls to the repository. It signs
 * a log through ELDManager and then reloads that log to hand back its updated copy.
 */
package com.bellelin.eld.ui.log_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.repositories.LogListRepository

class LogListViewModel(private val repository: LogListRepository) : ViewModel(){

    fun getLogList(){
        repository.getDailyLog()
    }

    fun observeLogList(): MutableLiveData<List<DailyLog>> {
        return repository.observeDailLog
    }

    fun signingDailyLog(
        dailyLog: DailyLog,
        locationAddress: String?,
        onError: (String) -> Unit,
        updatedDailyLog: (DailyLog?) -> Unit
    ) {
        // A null address skips signing, so neither callback fires. After a successful sign, the
        // log is reloaded by its database id, which must be non-null here.
        locationAddress?.let {
            ELDManager.signDailyLogs(dailyLog,it, { error ->
                onError(error)
            }) {
                ELDManager.getDailyLog(dailyLog.dailyLogDbId!!){
                    updatedDailyLog(it)
                }
            }
        }
    }
}
