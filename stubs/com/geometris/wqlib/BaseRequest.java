// Stand-in for the Whereqube SDK's request: an id and its object, sent by the device (id 2, a
// GeoData) or by the phone (the UnidentifiedDriverMessage requests).
package com.geometris.wqlib;

public class BaseRequest {
    public final int requestId;
    public final Object object;

    public BaseRequest(int requestId, Object object) {
        this.requestId = requestId;
        this.object = object;
    }
}
