// Stand-in for the xxlib utility library (outside code): short toasts on the main thread.
package com.xxlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(int resId) {
        runOnMain(() -> Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show());
    }

    public static void show(String text) {
        runOnMain(() -> Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
