/*
 * Stores one boolean, the oil field exception flag, in a private SharedPreferences file reached
 * through a static cached handle. The reader loads the handle only when none is cached and
 * defaults to false. The setter reloads the handle from the given context each time and writes
 * with apply, which saves asynchronously.
 */
package com.bellelin.controldailylog;

import android.content.Context;
import android.content.SharedPreferences;

public class ChartPreferenceManager {

    private static final String ChartPreference = "chartPreference";
    private static final String KEY_IS_OIL_FIELD_EXCEPTION = "is_oil_field_exception";
    /**
     * Static, so whichever context loads it first fixes the handle until the setter reloads it.
     */
    private static SharedPreferences sharedpreferences;

    static boolean isOilFieldException(final Context context) {
        if (sharedpreferences == null) {
            getSharedPreference(context);
        }
        return sharedpreferences.getBoolean(KEY_IS_OIL_FIELD_EXCEPTION, false);

    }

    public static void setIsOilFieldException(final Context context, boolean isException) {
        getSharedPreference(context);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(KEY_IS_OIL_FIELD_EXCEPTION, isException);
        editor.apply();
    }

    private static void getSharedPreference(final Context context) {
        sharedpreferences = context.getSharedPreferences(ChartPreference,
                Context.MODE_PRIVATE);
    }
}
