// Part of the Whereqube SDK stand-in: the simulated device behind WherequbeService, for runs and
// tests. sendGeoData has it send a data packet, storeUnidentifiedEvent puts an event of driving
// with no phone connected in its memory (announced in totalUdrvEvents, sent once the app starts a
// transfer, deleted on purge), failNextConnect makes the next connect fail, dropLink takes it out
// of range, and reset clears it between tests.
package com.geometris.wqlib;

import java.util.ArrayList;
import java.util.List;

public final class SimulatedWhereqube {
    public static final int REQUEST_GEO_DATA = 2;
    public static boolean failNextConnect;
    private static final List<UnidentifiedEvent> stored = new ArrayList<>();
    private static final List<UnidentifiedEvent> sent = new ArrayList<>();
    private static boolean transferring;

    private SimulatedWhereqube() {
    }

    // Speed in km/h, odometer in km; no position when latitude or longitude is null. Returns false
    // when the device has no link or the app set no handler for GeoData.
    public static synchronized boolean sendGeoData(double speedKmh, double odometerKm,
            double engineHours, double rpm, String vin, Double latitude, Double longitude) {
        long now = System.currentTimeMillis();
        GeoData data = new GeoData();
        data.vehicleSpeed = speedKmh;
        data.odometer = odometerKm;
        data.engTotalHours = engineHours;
        data.engineRPM = rpm;
        data.vin = vin;
        data.latitude = latitude;
        data.longitude = longitude;
        data.gpsTime = latitude != null && longitude != null ? now : null;
        data.timeStamp = new GeoData.Time(now);
        data.vehicleSpeedTimestamp = data.timeStamp;
        data.engineRpmTimestamp = data.timeStamp;
        data.engTotalHoursTimestamp = data.timeStamp;
        data.odometerTimestamp = data.timeStamp;
        if (transferring && !stored.isEmpty()) {
            data.unidentifiedEventArrayList = new ArrayList<>(stored);
            sent.addAll(stored);
            stored.clear();
        }
        data.totalUdrvEvents = stored.size();
        return WherequbeService.getInstance().deliver(new BaseRequest(REQUEST_GEO_DATA, data));
    }

    // timestamp in seconds, speed in km/h, odometer in km.
    public static synchronized void storeUnidentifiedEvent(long timestamp, int reason,
            double speedKmh, double odometerKm, double engineHours, Double latitude,
            Double longitude) {
        UnidentifiedEvent event = new UnidentifiedEvent();
        event.timestamp = timestamp;
        event.reason = reason;
        event.vehicleSpeed = speedKmh;
        event.odometer = odometerKm;
        event.engTotalHours = engineHours;
        event.latitude = latitude;
        event.longitude = longitude;
        event.gPSTimestamp = latitude != null && longitude != null ? timestamp * 1000 : null;
        stored.add(event);
    }

    // Events in the device's memory, sent or not, until the app purges them.
    public static synchronized int storedEvents() {
        return stored.size() + sent.size();
    }

    public static void dropLink() {
        WherequbeService.getInstance().disconnect();
    }

    public static synchronized void reset() {
        WherequbeService.getInstance().reset();
        failNextConnect = false;
        stored.clear();
        sent.clear();
        transferring = false;
    }

    static synchronized boolean answersConnect() {
        boolean answers = !failNextConnect;
        failNextConnect = false;
        return answers;
    }

    static synchronized BaseResponse answer(BaseRequest request) {
        if (request instanceof UnidentifiedDriverMessageStartReq) {
            transferring = true;
        } else if (request instanceof UnidentifiedDriverMessageStopReq) {
            transferring = false;
        } else if (request instanceof UnidentifiedDriverMessagePurgeReq) {
            sent.clear();
        } else {
            return new BaseResponse(request.requestId, "UNKNOWN");
        }
        return new BaseResponse(request.requestId, "OK");
    }
}
