// Stand-in for the network library (outside code): delivers on the main thread and drops a result for a finishing activity.
package com.gp.proto.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class CallbackWrapper implements RequestCallback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final RequestCallback callback;
    private final Activity activity;

    public CallbackWrapper(RequestCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    private void deliver(Runnable r) {
        MAIN.post(() -> {
            if (activity == null || !activity.isFinishing()) {
                r.run();
            }
        });
    }

    @Override
    public void onSuccess(NetResult result) {
        deliver(() -> callback.onSuccess(result));
    }

    @Override
    public void onProgress(int current, int total) {
        deliver(() -> callback.onProgress(current, total));
    }

    @Override
    public void onFailure(NetResult result) {
        deliver(() -> callback.onFailure(result));
    }
}
