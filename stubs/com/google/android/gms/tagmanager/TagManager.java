// Stand-in for Google Tag Manager's TagManager (com.google.android.gms.tagmanager, not served). No container is
// downloaded here, so no custom tag is run; the logging setting is kept and logs go to android.util.Log.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.util.Log;

public final class TagManager {

    private static TagManager instance;

    private volatile boolean verboseLogging;

    private TagManager() {}

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        verboseLogging = enabled;
        if (enabled) {
            Log.v("GoogleTagManager", "Verbose logging enabled; no container is loaded in this build");
        }
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }
}
