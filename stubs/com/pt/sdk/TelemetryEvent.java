// Stand-in for the PT30 SDK's telemetry record, read out of an EVENT request by
// TelemetryEventHandler. Odometer in km, velocity in km/h.
package com.pt.sdk;

public class TelemetryEvent {
    public EventParam mEvent;
    public int mSeq;
    public GeolocParam mGeoloc;
    public DateTimeParam mDateTime;
    public double mOdometer;
    public double mVelocity;
    public double mEngineHours;
    public int mRpm;
    // OBD2 bus tag; null when the vehicle bus is not OBD2.
    public Integer mObd2;
    public int mEngineAge;
    // False for records the tracker stored while no phone was connected.
    public boolean mIsLive;
}
