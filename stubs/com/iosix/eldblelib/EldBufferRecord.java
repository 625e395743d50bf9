// Stand-in for the IOSiX ELD SDK's buffer record: the sequence numbers of the first and last
// record the device holds, both 0 when it holds none.
package com.iosix.eldblelib;

public class EldBufferRecord extends EldBroadcast {
    public final int startSeqNo;
    public final int endSeqNo;

    EldBufferRecord(int startSeqNo, int endSeqNo) {
        super("BUFFER," + startSeqNo + "," + endSeqNo);
        this.startSeqNo = startSeqNo;
        this.endSeqNo = endSeqNo;
    }
}
