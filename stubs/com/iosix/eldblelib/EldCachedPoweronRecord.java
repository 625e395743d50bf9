// Stand-in for the IOSiX ELD SDK's stored poweron event record.
package com.iosix.eldblelib;

public class EldCachedPoweronRecord extends EldCachedDataRecord {
    EldCachedPoweronRecord(int seqNum) {
        super(seqNum, "POWERON");
    }
}
