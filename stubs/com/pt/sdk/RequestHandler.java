// Stand-in for the PT30 SDK's handler of requests that the tracker sends to the phone.
package com.pt.sdk;

import android.content.Context;

public interface RequestHandler {
    void onRequest(Context context, BaseRequest request);
}
