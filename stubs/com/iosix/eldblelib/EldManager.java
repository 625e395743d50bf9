// Stand-in for the IOSiX ELD SDK's EldManager (no registry serves the SDK). Instead of a Bluetooth
// link it talks to SimulatedEld, the device that a run or a test drives. Every callback to the app
// is posted on the main looper. The API key is kept and not checked.
package com.iosix.eldblelib;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.EnumSet;

public class EldManager {
    private static EldManager instance;

    final Context context;
    final String apiKey;
    private volatile EldBleDataCallback dataCallback;
    private volatile EnumSet<EldBroadcastTypes> types = EnumSet.noneOf(EldBroadcastTypes.class);
    private volatile EldBleConnectionStateChangeCallback stateCallback;
    private volatile boolean connected;

    private EldManager(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    public static synchronized EldManager GetEldManager(Context context, String apiKey) {
        if (instance == null) instance = new EldManager(context.getApplicationContext(), apiKey);
        return instance;
    }

    static synchronized EldManager current() {
        return instance;
    }

    // Connects to the device and subscribes to the given record kinds.
    public EldBleError ConnectToELd(EldBleDataCallback dataCallback, EnumSet<EldBroadcastTypes> types,
            EldBleConnectionStateChangeCallback stateCallback, BluetoothDevice device) {
        this.dataCallback = dataCallback;
        this.types = EnumSet.copyOf(types);
        this.stateCallback = stateCallback;
        setState(1);
        if (device == null || !SimulatedEld.answersConnect()) {
            setState(0);
            return EldBleError.NOT_CONNECTED;
        }
        connected = true;
        setState(2);
        send(EldBroadcastTypes.ELD_BUFFER_RECORD, SimulatedEld.bufferRecord());
        return EldBleError.SUCCESS;
    }

    public void DisconnectEld() {
        if (connected) {
            connected = false;
            setState(0);
        }
    }

    public String GetFirmwareVersion() {
        return SimulatedEld.firmwareVersion;
    }

    // Asks for the first stored record; it arrives as an ELD_CACHED_RECORD.
    public EldBleError RequestRecord() {
        if (!connected) return EldBleError.NOT_CONNECTED;
        EldCachedDataRecord record = SimulatedEld.firstRecord();
        if (record == null) return EldBleError.RECORD_NOT_FOUND;
        send(EldBroadcastTypes.ELD_CACHED_RECORD, record);
        return EldBleError.SUCCESS;
    }

    // Deletes the stored records fromSeq..toSeq; the device then reports its buffer again.
    public EldBleError DeleteRecord(int fromSeq, int toSeq) {
        if (!connected) return EldBleError.NOT_CONNECTED;
        SimulatedEld.delete(fromSeq, toSeq);
        send(EldBroadcastTypes.ELD_BUFFER_RECORD, SimulatedEld.bufferRecord());
        return EldBleError.SUCCESS;
    }

    public void StartUpdate(EldFirmwareUpdateCallback callback, String version) {
        if (!connected) {
            post(() -> callback.onUpdateNotification("Error: device not connected"));
            return;
        }
        post(() -> callback.onUpdateNotification("Downloading firmware update file from server"));
        post(() -> callback.onUpdateNotification("Initiating firmware update 4096"));
        post(() -> callback.onUpdateNotification("Bytes Uploaded 2048"));
        post(() -> callback.onUpdateNotification("Bytes Uploaded 4096"));
        post(() -> {
            SimulatedEld.firmwareVersion = version;
            callback.onUpdateNotification("Update completed");
        });
    }

    boolean send(EldBroadcastTypes type, EldBroadcast record) {
        EldBleDataCallback callback = dataCallback;
        if (!connected || callback == null || !types.contains(type)) return false;
        post(() -> callback.OnDataRecord(record, type));
        return true;
    }

    void dropLink() {
        DisconnectEld();
    }

    private void setState(int state) {
        EldBleConnectionStateChangeCallback callback = stateCallback;
        if (callback != null) post(() -> callback.onConnectionStateChange(state));
    }

    static synchronized void reset() {
        if (instance != null) instance.DisconnectEld();
        instance = null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
