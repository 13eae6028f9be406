// Stand-in for the analytics service (not rebuilt): each send(id) writes one log line
// (tag "ReportManager") with the id and its pairs; nothing leaves the device.
package com.veltevio.stat.report;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public Event newEvent() {
        return new Event();
    }

    public static class Event {
        private final Map<String, String> pairs = new LinkedHashMap<>();

        public Event put(String key, String value) {
            pairs.put(key, value);
            return this;
        }

        public void send(int id) {
            Log.i("ReportManager", id + " " + pairs);
        }
    }
}
