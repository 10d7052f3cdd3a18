// Stand-in for Fabric Crashlytics (com.crashlytics.android; served by no registry here): the kit that Fabric.with
// starts; its static calls go to the started instance's CrashlyticsCore and do nothing before Fabric is set up.
package com.crashlytics.android;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static volatile Crashlytics instance;

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /** The started instance, or null before Fabric.with. */
    public static Crashlytics getInstance() {
        return instance;
    }

    public CrashlyticsCore getCore() {
        return core;
    }

    @Override
    protected void onStart(Context context) {
        instance = this;
        Answers.start();
    }

    public static void logException(Throwable throwable) {
        Crashlytics started = instance;
        if (started != null) started.core.logException(throwable);
    }

    public static void setString(String key, String value) {
        Crashlytics started = instance;
        if (started != null) started.core.setString(key, value);
    }

    public static void log(int priority, String tag, String message) {
        Crashlytics started = instance;
        if (started != null) started.core.log(priority, tag, message);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
