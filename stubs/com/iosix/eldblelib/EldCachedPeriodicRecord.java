// Stand-in for the IOSiX ELD SDK's stored periodic record (driving while no phone was connected):
// speed in km/h, odometer in km, unixTime in seconds.
package com.iosix.eldblelib;

public class EldCachedPeriodicRecord extends EldCachedDataRecord {
    public final long unixTime;
    public final double speed;
    public final double odometer;
    public final double engineHours;
    public final double rpm;
    public final double latitude;
    public final double longitude;
    public final int course;

    EldCachedPeriodicRecord(int seqNum, long unixTime, double speed, double odometer,
            double engineHours, double rpm, double latitude, double longitude, int course) {
        super(seqNum, "PERIODIC," + unixTime + "," + speed + "," + odometer + "," + engineHours
                + "," + rpm + "," + latitude + "," + longitude + "," + course);
        this.unixTime = unixTime;
        this.speed = speed;
        this.odometer = odometer;
        this.engineHours = engineHours;
        this.rpm = rpm;
        this.latitude = latitude;
        this.longitude = longitude;
        this.course = course;
    }
}
