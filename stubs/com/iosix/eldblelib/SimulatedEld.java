// Part of the IOSiX ELD SDK stand-in: the simulated device behind EldManager, for runs and tests.
// sendData has it send a live record (then its buffer record), storePeriodicRecord puts a record
// of driving with no phone connected in its memory for the app to fetch and delete,
// failNextConnect makes the next connect fail, dropLink takes it out of range, and reset clears it
// between tests.
package com.iosix.eldblelib;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public final class SimulatedEld {
    public static String firmwareVersion = "100";
    public static boolean failNextConnect;
    private static final ConcurrentSkipListMap<Integer, EldCachedDataRecord> memory =
            new ConcurrentSkipListMap<>();
    private static int lastSeq;

    private SimulatedEld() {
    }

    // Speed in km/h, odometer in km. Returns false when the device has no link to the app.
    public static boolean sendData(boolean engineOn, double speedKmh, double odometerKm,
            double engineHours, String vin, double latitude, double longitude, int course) {
        EldManager manager = EldManager.current();
        if (manager == null) return false;
        EldDataRecord record = new EldDataRecord(
                engineOn ? EldEngineStates.ENGINE_ON : EldEngineStates.ENGINE_OFF,
                speedKmh, odometerKm, engineHours, vin, latitude, longitude, course);
        boolean sent = manager.send(EldBroadcastTypes.ELD_DATA_RECORD, record);
        manager.send(EldBroadcastTypes.ELD_BUFFER_RECORD, bufferRecord());
        return sent;
    }

    // unixTime in seconds, speed in km/h, odometer in km.
    public static synchronized void storePeriodicRecord(long unixTime, double speedKmh,
            double odometerKm, double engineHours, double rpm, double latitude, double longitude,
            int course) {
        lastSeq++;
        memory.put(lastSeq, new EldCachedPeriodicRecord(lastSeq, unixTime, speedKmh, odometerKm,
                engineHours, rpm, latitude, longitude, course));
    }

    public static int storedRecords() {
        return memory.size();
    }

    public static void dropLink() {
        EldManager manager = EldManager.current();
        if (manager != null) manager.dropLink();
    }

    public static synchronized void reset() {
        EldManager.reset();
        firmwareVersion = "100";
        failNextConnect = false;
        memory.clear();
        lastSeq = 0;
    }

    static synchronized boolean answersConnect() {
        boolean answers = !failNextConnect;
        failNextConnect = false;
        return answers;
    }

    static EldBufferRecord bufferRecord() {
        Map.Entry<Integer, EldCachedDataRecord> first = memory.firstEntry();
        Map.Entry<Integer, EldCachedDataRecord> last = memory.lastEntry();
        return first == null ? new EldBufferRecord(0, 0) : new EldBufferRecord(first.getKey(), last.getKey());
    }

    static EldCachedDataRecord firstRecord() {
        Map.Entry<Integer, EldCachedDataRecord> first = memory.firstEntry();
        return first == null ? null : first.getValue();
    }

    static void delete(int fromSeq, int toSeq) {
        memory.subMap(fromSeq, true, toSeq, true).clear();
    }
}
