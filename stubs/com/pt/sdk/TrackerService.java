// Stand-in for the PT30 SDK's TrackerService (no registry serves the SDK). Instead of a Bluetooth
// link it talks to SimulatedTracker, the tracker that a run or a test drives. Every callback to the
// app (state observers, request and status handlers) is posted on the main looper.
package com.pt.sdk;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TrackerService {
    static final int ERROR_UPGRADE_CANCELLED = 1;

    private static final TrackerService INSTANCE = new TrackerService();

    final List<AbstractTrackerStateObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<BaseRequest.Type, RequestHandler> handlers = new ConcurrentHashMap<>();
    private volatile Context context;
    private volatile BluetoothDevice device;
    private volatile DeviceInfo deviceInfo;
    private volatile boolean connected;
    private volatile boolean upgrading;

    public static TrackerService getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void initialize(Service service) {
        context = service;
    }

    public void setReqHandler(BaseRequest.Type type, RequestHandler handler) {
        handlers.put(type, handler);
    }

    // The tracker attached by the last connect, until close().
    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isConnected() {
        return connected;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public synchronized void connect(String address)
            throws TrackerAlreadyConnectedException, TrackerNotFoundException {
        if (device != null) {
            throw new TrackerAlreadyConnectedException(device.getAddress() + " is still attached");
        }
        BluetoothManager manager = context == null ? null : context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)
                || !SimulatedTracker.answersConnect()) {
            throw new TrackerNotFoundException(address + " not found");
        }
        device = adapter.getRemoteDevice(address);
        deviceInfo = new DeviceInfo(SimulatedTracker.serialNumber, SimulatedTracker.firmware);
        connected = true;
        notifyObservers(o -> {
            o.onConnected();
            o.onDiscovered();
            o.onSynced();
        });
    }

    // Drops the link; the tracker stays attached until close().
    public void disconnect() {
        if (connected) {
            connected = false;
            notifyObservers(AbstractTrackerStateObserver::onDisconnected);
        }
    }

    public synchronized void close() {
        disconnect();
        device = null;
        deviceInfo = null;
        upgrading = false;
    }

    // Without a link, or when the tracker has no answer, the handler gets onError after timeoutMs.
    public void sendRequest(BaseRequest request, StatusHandler handler, int timeoutMs) {
        BaseStatus status = connected ? SimulatedTracker.answer(request) : null;
        if (handler == null) return;
        Context c = context;
        if (status != null) {
            post(0, () -> handler.onRecv(c, status));
        } else {
            post(timeoutMs, () -> handler.onError(c));
        }
    }

    public void sendStatus(BaseStatus status) {
        if (connected) SimulatedTracker.received(status);
    }

    public boolean isUpgradeAvailable() {
        return connected && SimulatedTracker.newFirmware != null;
    }

    public boolean isUpgrading() {
        return upgrading;
    }

    public void upgrade() {
        String target = SimulatedTracker.newFirmware;
        if (!isUpgradeAvailable()) {
            notifyObservers(AbstractTrackerStateObserver::onFwUptodate);
            return;
        }
        upgrading = true;
        for (int p = 25; p <= 100; p += 25) {
            Integer percent = p;
            post(0, () -> {
                if (upgrading) observers.forEach(o -> o.onFwUpgradeProgress(percent));
            });
        }
        post(0, () -> {
            if (!upgrading) return;
            upgrading = false;
            SimulatedTracker.firmware = target;
            SimulatedTracker.newFirmware = null;
            deviceInfo = new DeviceInfo(SimulatedTracker.serialNumber, target);
            observers.forEach(AbstractTrackerStateObserver::onFwUpgradeCompleted);
        });
    }

    public void cancelUpgrade() {
        if (upgrading) {
            upgrading = false;
            notifyObservers(o -> o.onFwUpgradeFailed(new TSError(ERROR_UPGRADE_CANCELLED)));
        }
    }

    // A request that the tracker sends to the phone's handler for its type.
    boolean deliver(BaseRequest request) {
        RequestHandler handler = handlers.get(request.getType());
        if (!connected || handler == null) return false;
        Context c = context;
        post(0, () -> handler.onRequest(c, request));
        return true;
    }

    void reset() {
        close();
        observers.clear();
        handlers.clear();
        context = null;
    }

    private void notifyObservers(Consumer<AbstractTrackerStateObserver> call) {
        post(0, () -> observers.forEach(call));
    }

    private static void post(long delayMs, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }
}
