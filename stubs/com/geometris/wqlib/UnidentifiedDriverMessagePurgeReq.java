// Stand-in for the Whereqube SDK's request (id 6) by which the device deletes the unidentified-driving events it has sent.
package com.geometris.wqlib;

public class UnidentifiedDriverMessagePurgeReq extends BaseRequest {
    public UnidentifiedDriverMessagePurgeReq() {
        super(6, null);
    }
}
