/*
 * Four driver states for the chart; DailyLogChart plots each one as ordinal()+1, so OnDuty is 1
 * and OffDuty is 4.
 */
package com.bellelin.controldailylog;

public enum ChartDriverState {

    OnDuty,
    Driving,
    SleepingBerth,
    OffDuty;


    /**
     * Enum names match first, ignoring case, so "driving" gives Driving. Then the underscore forms
     * ON_DUTY, OFF_DUTY and SLEEPER_BERTH are tried, and any other text, null included, falls back
     * to OffDuty.
     */
    public static ChartDriverState mapToChartDriverState(String driverState) {
        for (ChartDriverState chartDriverState : ChartDriverState.values()) {
            if (chartDriverState.toString().equalsIgnoreCase(driverState)) {
                return chartDriverState;
            }
        }

        if ("ON_DUTY".equalsIgnoreCase(driverState)) {
            return OnDuty;
        } else if ("OFF_DUTY".equalsIgnoreCase(driverState)) {
            return OffDuty;
        } else if ("SLEEPER_BERTH".equalsIgnoreCase(driverState)) {
            return SleepingBerth;
        } else {
            return OffDuty;
        }
    }

    /**
     * Returns rows 0 to 3, which equal the ordinal; chartState must not be null.
     */
    public static int getDriverStatePosition(ChartDriverState chartState) {
        if(chartState.equals(ChartDriverState.OnDuty)){
            return 0;
        } else if (chartState.equals(ChartDriverState.Driving)) {
            return 1;
        } else if (chartState.equals(ChartDriverState.SleepingBerth)) {
            return 2;
        } else if (chartState.equals(ChartDriverState.OffDuty)) {
            return 3;
        } else {
            return 3;
        }
    }
}
