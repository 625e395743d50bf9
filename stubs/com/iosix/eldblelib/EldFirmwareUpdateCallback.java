// Stand-in for the IOSiX ELD SDK's firmware update progress callback (status text).
package com.iosix.eldblelib;

public abstract class EldFirmwareUpdateCallback {
    public void onUpdateNotification(String status) {
    }
}
