// Stand-in for the PT30 SDK's com.pt.sdk.Sdk (no registry serves the SDK): keeps the context and
// the API key it is given and checks neither.
package com.pt.sdk;

import android.content.Context;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    Context context;
    String apiKey;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
