// Stand-in for timbertreeutils' CrashlyticsLogTree (served by no registry here): a Timber tree that hands logs of
// at least the given priority to Crashlytics' log.
package net.ypresto.timbertreeutils;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class CrashlyticsLogTree extends Timber.Tree {
    private final int minPriority;

    public CrashlyticsLogTree(int minPriority) {
        this.minPriority = minPriority;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= minPriority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(priority, tag, message);
    }
}
