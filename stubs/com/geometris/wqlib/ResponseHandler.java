// Stand-in for the Whereqube SDK's handler of the device's answer to a request the phone sent.
package com.geometris.wqlib;

import android.content.Context;

public interface ResponseHandler {
    void onRecv(Context context, BaseResponse response);

    // No answer within the request's timeout.
    void onError(Context context);
}
