// Stand-in for the Whereqube SDK's stored unidentified-driving event: speed in km/h, odometer in km,
// timestamp in seconds, gPSTimestamp in milliseconds.
package com.geometris.wqlib;

public class UnidentifiedEvent {
    public Integer reason;
    public double vehicleSpeed;
    public double engTotalHours;
    public double odometer;
    public long timestamp;
    public Double latitude;
    public Double longitude;
    public Long gPSTimestamp;
}
