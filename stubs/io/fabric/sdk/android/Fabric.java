// Stand-in for Fabric (io.fabric.sdk.android; served by no registry here): a crash reporting and analytics
// service, so a plain stand-in that lets the code run. with() starts the kits given; see Crashlytics and Answers.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private static volatile boolean initialized;

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... kits) {
        for (Kit kit : kits) kit.onStart(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
