// Stand-in for the xxlib utility library (outside code): simple SharedPreferences access.
package com.xxlib.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.xxlib.utils.AppContext;

public class PreferenceUtils {

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("xxlib_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean v) {
        prefs().edit().putBoolean(key, v).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String v) {
        prefs().edit().putString(key, v).apply();
    }
}
