// Stand-in for the IOSiX ELD SDK's live data record: speed in km/h, odometer in km.
package com.iosix.eldblelib;

public class EldDataRecord extends EldBroadcast {
    public final EldEngineStates engineState;
    public final double speed;
    public final double odometer;
    public final double engineHours;
    public final String vin;
    public final double latitude;
    public final double longitude;
    public final int course;

    EldDataRecord(EldEngineStates engineState, double speed, double odometer, double engineHours,
            String vin, double latitude, double longitude, int course) {
        super("DATA," + engineState + "," + speed + "," + odometer + "," + engineHours + "," + vin
                + "," + latitude + "," + longitude + "," + course);
        this.engineState = engineState;
        this.speed = speed;
        this.odometer = odometer;
        this.engineHours = engineHours;
        this.vin = vin;
        this.latitude = latitude;
        this.longitude = longitude;
        this.course = course;
    }
}
