// Stand-in for the Whereqube SDK's state observer: once registered, WherequbeService calls it on
// the main looper.
package com.geometris.wqlib;

import android.content.Context;

public abstract class AbstractWherequbeStateObserver {
    public void register(Context context) {
        WherequbeService.getInstance().observers.add(this);
    }

    public void unregister(Context context) {
        WherequbeService.getInstance().observers.remove(this);
    }

    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onDiscovered() {
    }

    public void onSynced() {
    }

    public void onError(WQError error) {
    }
}
