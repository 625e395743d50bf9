// Stand-in for the IOSiX ELD SDK's stored engineoff event record.
package com.iosix.eldblelib;

public class EldCachedEngineoffRecord extends EldCachedDataRecord {
    EldCachedEngineoffRecord(int seqNum) {
        super(seqNum, "ENGINEOFF");
    }
}
