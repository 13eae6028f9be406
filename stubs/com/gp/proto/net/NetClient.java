// Stand-in for the network library (outside code): an HTTP POST of a protobuf message and its parsed reply.
package com.gp.proto.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.xxlib.utils.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Sends off the main thread; returns false at once when there is no network. */
    public static boolean post(String url, MessageLite request, Parser<?> parser, RequestCallback callback) {
        if (!isNetworkAvailable()) {
            return false;
        }
        EXECUTOR.execute(() -> {
            NetResult result = new NetResult();
            result.state = -1;
            try {
                result.data = postSync(url, request, parser);
                result.state = 200;
                callback.onSuccess(result);
            } catch (Exception e) {
                result.errorCode = -1;
                callback.onFailure(result);
            }
        });
        return true;
    }

    public static <T> T postSync(String url, MessageLite request, Parser<T> parser) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-protobuf");
        try (OutputStream out = conn.getOutputStream()) {
            request.writeTo(out);
        }
        if (conn.getResponseCode() != 200) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        try (InputStream in = conn.getInputStream()) {
            return parser.parseFrom(in);
        } finally {
            conn.disconnect();
        }
    }
}
