// Stand-in for Fabric Crashlytics' CrashlyticsCore (served by no registry here): crash reporting is a service that
// can't be had, so reports go to the log (android.util.Log, tag "Crashlytics") and the newest are kept in memory.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CrashlyticsCore {
    private static final int MAX_KEPT = 64;

    private final boolean disabled;
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<Throwable> loggedExceptions = new ArrayList<>();

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public synchronized void setString(String key, String value) {
        if (disabled) return;
        keys.put(key, value);
    }

    public synchronized Map<String, String> getKeys() {
        return new LinkedHashMap<>(keys);
    }

    /**
     * Unlike Crashlytics, which records a non-fatal report for upload, this only writes the
     * throwable to the log with the keys set so far and keeps the 64 newest.
     */
    public synchronized void logException(Throwable throwable) {
        if (disabled || throwable == null) return;
        loggedExceptions.add(throwable);
        if (loggedExceptions.size() > MAX_KEPT) loggedExceptions.remove(0);
        Log.w("Crashlytics", "non-fatal, keys " + keys, throwable);
    }

    public synchronized List<Throwable> getLoggedExceptions() {
        return new ArrayList<>(loggedExceptions);
    }

    public void log(int priority, String tag, String message) {
        if (disabled) return;
        Log.println(priority, tag == null ? "Crashlytics" : tag, message == null ? "" : message);
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
