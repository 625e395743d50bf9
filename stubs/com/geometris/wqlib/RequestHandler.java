// Stand-in for the Whereqube SDK's handler of requests the device sends (setReqHandler).
package com.geometris.wqlib;

import android.content.Context;

public interface RequestHandler {
    void onRequest(Context context, BaseRequest request);
}
