// Stand-in for the PT30 SDK's handler of the tracker's answer to a request the phone sent.
package com.pt.sdk;

import android.content.Context;

public interface StatusHandler {
    void onRecv(Context context, BaseStatus status);

    // The tracker did not answer within the request's timeout.
    void onError(Context context);
}
