// Stand-in for the Whereqube SDK's request (id 4) by which the device starts sending its stored unidentified-driving events.
package com.geometris.wqlib;

public class UnidentifiedDriverMessageStartReq extends BaseRequest {
    public UnidentifiedDriverMessageStartReq() {
        super(4, null);
    }
}
