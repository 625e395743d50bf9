// Stand-in for the Geometris Whereqube SDK's Wqa (no registry serves the SDK): keeps the context.
package com.geometris.wqlib;

import android.content.Context;

public class Wqa {
    private static final Wqa INSTANCE = new Wqa();

    Context context;

    public static Wqa getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
