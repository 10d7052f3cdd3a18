// Stand-in for timbertreeutils' LogExclusionStrategy (served by no registry here).
package net.ypresto.timbertreeutils;

public interface LogExclusionStrategy {
    boolean shouldSkipLog(int priority, String message, String tag, Throwable throwable);
}
