// Stand-in for timbertreeutils' CrashlyticsLogExceptionTree (served by no registry here): a Timber tree that hands
// the throwables of logs of at least the given priority to Crashlytics.logException, except those the strategy skips.
package net.ypresto.timbertreeutils;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class CrashlyticsLogExceptionTree extends Timber.Tree {
    private final int minPriority;
    private final LogExclusionStrategy exclusionStrategy;

    public CrashlyticsLogExceptionTree(int minPriority, LogExclusionStrategy exclusionStrategy) {
        this.minPriority = minPriority;
        this.exclusionStrategy = exclusionStrategy;
    }

    public CrashlyticsLogExceptionTree(int minPriority) {
        this(minPriority, null);
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= minPriority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (t == null) return;
        if (exclusionStrategy != null && exclusionStrategy.shouldSkipLog(priority, message, tag, t)) return;
        Crashlytics.logException(t);
    }
}
