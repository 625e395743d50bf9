// Stand-in for the Whereqube SDK's data packet (request id 2): speed in km/h, odometer in km, each
// reading with its time, and the unidentified-driving events sent while a transfer runs.
package com.geometris.wqlib;

import java.util.ArrayList;

public class GeoData {
    public static class Time {
        public final long millis;

        public Time(long millis) {
            this.millis = millis;
        }
    }

    public double vehicleSpeed;
    public double engTotalHours;
    public double engineRPM;
    public double odometer;
    public String vin;
    public Double latitude;
    public Double longitude;
    public Long gpsTime;
    public Time timeStamp;
    public Time vehicleSpeedTimestamp;
    public Time engineRpmTimestamp;
    public Time engTotalHoursTimestamp;
    public Time odometerTimestamp;
    public ArrayList<UnidentifiedEvent> unidentifiedEventArrayList;
    // Stored events not sent yet.
    public Integer totalUdrvEvents;
}
