// Stand-in for the xxlib utility library (outside code): holder of the application context.
package com.xxlib.utils;

import android.content.Context;

public class AppContext {

    private static Context sContext;

    public static void setContext(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
