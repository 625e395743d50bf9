// Stand-in for the Whereqube SDK's WherequbeService (no registry serves the SDK). Instead of a
// Bluetooth link it talks to SimulatedWhereqube, the device that a run or a test drives. Every
// callback to the app (state observers, request and response handlers) is posted on the main looper.
package com.geometris.wqlib;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class WherequbeService {
    static final int ERROR_NOT_FOUND = 1;

    private static final WherequbeService INSTANCE = new WherequbeService();

    final List<AbstractWherequbeStateObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<Integer, RequestHandler> handlers = new ConcurrentHashMap<>();
    private volatile Context context;
    private volatile boolean connected;

    public static WherequbeService getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isServiceInitialized() {
        return context != null;
    }

    public boolean isConnected() {
        return connected;
    }

    // The result comes to the observers: onConnected, or onError then onDisconnected.
    public synchronized void connect(String address) {
        if (!isServiceInitialized() || connected) return;
        if (BluetoothAdapter.checkBluetoothAddress(address) && SimulatedWhereqube.answersConnect()) {
            connected = true;
            notifyObservers(o -> {
                o.onConnected();
                o.onDiscovered();
                o.onSynced();
            });
        } else {
            notifyObservers(o -> {
                o.onError(new WQError(ERROR_NOT_FOUND, address + " not found"));
                o.onDisconnected();
            });
        }
    }

    public void setReqHandler(int requestId, RequestHandler handler) {
        handlers.put(requestId, handler);
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            notifyObservers(AbstractWherequbeStateObserver::onDisconnected);
        }
    }

    public void destroy(Context context) {
        disconnect();
        handlers.clear();
        this.context = null;
    }

    // Without a link the handler gets onError after timeoutMs.
    public void sendRequest(BaseRequest request, ResponseHandler handler, int timeoutMs) {
        Context c = context;
        if (connected) {
            BaseResponse response = SimulatedWhereqube.answer(request);
            post(0, () -> handler.onRecv(c, response));
        } else {
            post(timeoutMs, () -> handler.onError(c));
        }
    }

    // A request that the device sends to the phone's handler for its id.
    boolean deliver(BaseRequest request) {
        RequestHandler handler = handlers.get(request.requestId);
        if (!connected || handler == null) return false;
        Context c = context;
        post(0, () -> handler.onRequest(c, request));
        return true;
    }

    void reset() {
        destroy(null);
        observers.clear();
    }

    private void notifyObservers(Consumer<AbstractWherequbeStateObserver> call) {
        post(0, () -> observers.forEach(call));
    }

    private static void post(long delayMs, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }
}
