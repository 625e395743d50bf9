/*
 * Mutable holder for one logged range: its start and end minutes, the driver state and an oil
 * field waiting flag. DailyLogChart.restoreDefault replays a list of these through createChart,
 * dividing both times by STEP.
 */
package com.bellelin.controldailylog;

public class ChartDailyLogModel {

    private int startTime;
    private int endTime;
    private ChartDriverState driverState;
    /**
     * Boxed, but restoreDefault unboxes it into a boolean parameter, so models passed there must
     * hold a non-null value.
     */
    private Boolean isOilfieldWaiting;

    public ChartDailyLogModel(int startTime, int endTime, ChartDriverState driverState, Boolean isOilfieldWaiting) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.driverState = driverState;
        this.isOilfieldWaiting = isOilfieldWaiting;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public ChartDriverState getDriverState() {
        return driverState;
    }

    public void setDriverState(ChartDriverState driverState) {
        this.driverState = driverState;
    }

    public Boolean getIsOilfieldWaiting() {
        return isOilfieldWaiting;
    }

    public void setIsOilfieldWaiting(Boolean oilfieldWaiting) {
        isOilfieldWaiting = oilfieldWaiting;
    }
}
