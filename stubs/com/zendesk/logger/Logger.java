// Stand-in for Zendesk's com.zendesk.logger.Logger (the Zendesk SDK is served by no registry here).
package com.zendesk.logger;

import android.util.Log;

/** Logs through android.util.Log while logging is on. */
public final class Logger {
    private static boolean loggable = false;

    private Logger() {
    }

    public static void setLoggable(boolean loggable) {
        Logger.loggable = loggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }

    public static void d(String tag, String message) {
        if (loggable) Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        if (loggable) Log.e(tag, message);
    }
}
