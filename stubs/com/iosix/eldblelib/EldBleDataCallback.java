// Stand-in for the IOSiX ELD SDK's callback for records the device sends.
package com.iosix.eldblelib;

public abstract class EldBleDataCallback {
    public void OnDataRecord(EldBroadcast dataRec, EldBroadcastTypes recordType) {
    }
}
