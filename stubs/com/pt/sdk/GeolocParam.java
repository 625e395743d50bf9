// Stand-in for the PT30 SDK's position part of a telemetry record.
package com.pt.sdk;

public class GeolocParam {
    public double latitude;
    public double longitude;
    public int satCount;
    public int speed;
    public int heading;

    @Override
    public String toString() {
        return latitude + "," + longitude + " sat=" + satCount + " speed=" + speed + " heading=" + heading;
    }
}
