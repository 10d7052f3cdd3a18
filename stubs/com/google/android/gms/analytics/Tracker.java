// Stand-in for Universal Analytics' Tracker (com.google.android.gms.analytics, not served): holds the parameters
// set on it and records each hit sent (its parameters over the tracker's) in memory.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private static final int MAX_HITS = 500;

    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    public synchronized void set(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return params.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(params);
        merged.putAll(hit);
        if (hits.size() == MAX_HITS) {
            hits.remove(0);
        }
        hits.add(Collections.unmodifiableMap(merged));
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(hits);
    }
}
