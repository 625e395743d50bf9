// Stand-in for the PT30 SDK's acknowledgement of an EVENT request (result code, its SEQ and DATE).
package com.pt.sdk.status;

import com.pt.sdk.BaseStatus;

public class AckEvent extends BaseStatus {
    public AckEvent(int code, String seq, String date) {
        kv.put("CODE", String.valueOf(code));
        kv.put("SEQ", seq);
        kv.put("DATE", date);
    }
}
