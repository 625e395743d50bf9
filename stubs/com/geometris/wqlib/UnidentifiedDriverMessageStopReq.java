// Stand-in for the Whereqube SDK's request (id 5) by which the device stops sending its stored unidentified-driving events.
package com.geometris.wqlib;

public class UnidentifiedDriverMessageStopReq extends BaseRequest {
    public UnidentifiedDriverMessageStopReq() {
        super(5, null);
    }
}
