// Stand-in for the PT30 SDK's tracker state observer: once registered, TrackerService calls it on
// the main looper.
package com.pt.sdk;

import android.content.Context;

public abstract class AbstractTrackerStateObserver {
    public void register(Context context) {
        TrackerService.getInstance().observers.add(this);
    }

    public void unregister(Context context) {
        TrackerService.getInstance().observers.remove(this);
    }

    public void onConnected() {
    }

    // The tracker's details are readable from here on.
    public void onSynced() {
    }

    public void onDiscovered() {
    }

    public void onDisconnected() {
    }

    public void onError(TSError error) {
    }

    public void onFwUpgradeCompleted() {
    }

    public void onFwUpgradeFailed(TSError error) {
    }

    public void onFwUpgradeProgress(Integer percent) {
    }

    public void onFwUptodate() {
    }

    public void onDiagsDump(String dfn) {
    }

    public void onDiagsDumpFailed(TSError error) {
    }
}
