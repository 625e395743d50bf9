/*
 * Suspending step run after PC is cleared. After a fixed wait, it switches the activity to driving
 * if ELDManager still signals a switch to driving.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.utils.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DrivingSwitchAfterPcClear(private val activity: BaseActivity) {
    suspend fun run() {
        // Waits 2000 ms on the caller's dispatcher, so the flag is read as it stands after the
        // pause, not at call time.
        delay(2000)
        LogUtil.d("DEBUG", "Driver status change to DRIVING \n After clearing PC, if veh in motion switch to driving.")
        withContext(Dispatchers.Main) {
            // A null or false value skips the switch.
            if (ELDManager.observeSwitchToDriving().value == true) {
                activity.switchToDrivingWhenVehicleInMotion()
            }
        }
    }
}
