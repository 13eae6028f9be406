// Stand-in for the basic_lib image library (outside code): loads bitmaps from URLs in the background.
package com.veltevio.basic_lib.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadBitmap(String url, BitmapCallback cb) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = fetch(url);
            if (bitmap != null) {
                mainHandler.post(() -> cb.onBitmapLoaded(bitmap));
            }
        });
    }

    private static Bitmap fetch(String url) {
        try {
            URLConnection conn = new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try (InputStream in = conn.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    Log.e(TAG, "could not decode image: " + url);
                }
                return bitmap;
            }
        } catch (Exception e) {
            Log.e(TAG, "failed to load image: " + url, e);
            return null;
        }
    }
}
