// Stand-in for the xxlib utility library (outside code): short toasts on the main thread.
package com.xxlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Handler sHandler;

    public static void show(final int resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static synchronized Handler handler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler().post(r);
        }
    }
}
