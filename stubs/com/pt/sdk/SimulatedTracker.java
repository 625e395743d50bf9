// Part of the PT30 SDK stand-in: the simulated tracker behind TrackerService, for runs and tests.
// Set failNextConnect, vin, systemVars (e.g. "OO", the override odometer) or newFirmware; call
// sendEvent to have the tracker send a telemetry record, dropLink to have it go out of range, and
// reset between tests. acked lists the SEQ of every event the app acknowledged.
package com.pt.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SimulatedTracker {
    public static String serialNumber = "PT30-000001";
    public static String vin = "1XKAD49X0AJ000001";
    public static String firmware = "1.0.0";
    // A firmware the tracker can upgrade to; null when it is up to date.
    public static String newFirmware;
    public static boolean failNextConnect;
    public static final Map<String, String> systemVars = new ConcurrentHashMap<>();
    public static final List<String> acked = new CopyOnWriteArrayList<>();
    private static int seq;

    private SimulatedTracker() {
    }

    /**
     * Sends one telemetry EVENT (live, or a stored historic record) to the app's EVENT handler.
     * Returns false when it is not sent: no link, no handler, or the app has not enabled
     * SystemVar.EVENT. Speed in km/h, odometer in km; obd2 null for a non-OBD2 vehicle.
     */
    public static synchronized boolean sendEvent(EventParam event, boolean live, Date time,
            double speedKmh, double odometerKm, double engineHours, int rpm,
            double latitude, double longitude, int heading, Integer obd2) {
        if (!"1".equals(systemVars.get(SystemVar.EVENT.name()))) return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, String> v = new LinkedHashMap<>();
        v.put("SEQ", String.valueOf(++seq));
        v.put("DATE", format.format(time));
        v.put("EV", event.name());
        v.put("LAT", String.valueOf(latitude));
        v.put("LON", String.valueOf(longitude));
        v.put("SAT", "8");
        v.put("SPD", String.valueOf(speedKmh));
        v.put("HDG", String.valueOf(heading));
        v.put("ODO", String.valueOf(odometerKm));
        v.put("VEL", String.valueOf(speedKmh));
        v.put("EH", String.valueOf(engineHours));
        v.put("RPM", String.valueOf(rpm));
        if (obd2 != null) v.put("OBD2", String.valueOf(obd2));
        v.put("AGE", "0");
        v.put("LIVE", live ? "1" : "0");
        return TrackerService.getInstance().deliver(new BaseRequest(BaseRequest.Type.EVENT, v));
    }

    // The tracker goes out of range: the link drops, and it stays attached to the service.
    public static void dropLink() {
        TrackerService.getInstance().disconnect();
    }

    public static synchronized void reset() {
        TrackerService.getInstance().reset();
        serialNumber = "PT30-000001";
        vin = "1XKAD49X0AJ000001";
        firmware = "1.0.0";
        newFirmware = null;
        failNextConnect = false;
        systemVars.clear();
        acked.clear();
        seq = 0;
    }

    static synchronized boolean answersConnect() {
        boolean answers = !failNextConnect;
        failNextConnect = false;
        return answers;
    }

    // The tracker's answer to a request from the phone; null when it has none.
    static BaseStatus answer(BaseRequest request) {
        Map<String, String> kv = new LinkedHashMap<>();
        switch (request.getType()) {
            case SET_SYSTEM_VAR:
                systemVars.putAll(request.values());
                kv.putAll(request.values());
                break;
            case GET_SYSTEM_VAR:
                String value = systemVars.get(request.values().get("KEY"));
                if (value != null) kv.put("Y", value);
                break;
            case GET_DEVICE_INFO:
                kv.put(BaseStatus.Key.VIN.name(), vin);
                kv.put(BaseStatus.Key.FN.name(), firmware);
                break;
            default:
                return null;
        }
        return new BaseStatus(kv);
    }

    static void received(BaseStatus status) {
        String ackedSeq = status.getKV().get("SEQ");
        if (ackedSeq != null) acked.add(ackedSeq);
    }
}
