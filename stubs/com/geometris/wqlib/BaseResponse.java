// Stand-in for the Whereqube SDK's answer to a request the phone sent: the request's id and a result.
package com.geometris.wqlib;

public class BaseResponse {
    public final int requestId;
    public final Object object;

    public BaseResponse(int requestId, Object object) {
        this.requestId = requestId;
        this.object = object;
    }

    @Override
    public String toString() {
        return "BaseResponse(" + requestId + ", " + object + ")";
    }
}
