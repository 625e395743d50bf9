/*
 * Turns a driver-state string into the chart library's ChartDriverState for the chart fragment.
 */
package com.bellelin.eld.ui.ud_log_detail

import androidx.lifecycle.ViewModel

import com.bellelin.controldailylog.ChartDriverState

class UdLogChartViewModel : ViewModel() {

    fun getChartDriverState(driverState: String): ChartDriverState {
        return ChartDriverState.mapToChartDriverState(driverState)
    }
}
