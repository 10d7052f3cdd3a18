/*
 * Drops clicks that come too soon and forwards the rest to onDebouncedClick. Two gates run in
 * order: a static wall-clock deadline shared by every instance, then a per-view last-click time.
 * The per-view times live in a WeakHashMap, so entries do not keep views reachable.
 */
package com.lorretor.lorsazo_android.utilities;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {
    /**
     * Shared by all instances, so a click on any view also blocks clicks on other views until it
     * passes.
     */
    public static long nextClickAllowedAfter = System.currentTimeMillis();
    public abstract void onDebouncedClick(View v);

    public final long minimumInterval;
    private final Map<View, Long> lastClickMap;

    public DebouncedOnClickListener() {
        this(1000);
    }

    public DebouncedOnClickListener(long minimumInterval) {
        this.minimumInterval = minimumInterval;
        this.lastClickMap = new WeakHashMap<>();
    }

    @Override
    @Deprecated
    public void onClick(View clickedView) {
        if(System.currentTimeMillis() < nextClickAllowedAfter) {
            return;
        }
        // The deadline moves forward even if the per-view check below then rejects the click.
        nextClickAllowedAfter = System.currentTimeMillis() + minimumInterval;

        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The per-view gap uses uptime rather than wall-clock time; a view's first click that
        // passes the shared gate is forwarded.
        if(previousClickTimestamp == null || (currentTimestamp - previousClickTimestamp > minimumInterval)) {
            lastClickMap.put(clickedView, currentTimestamp);
            onDebouncedClick(clickedView);
        }
    }
}
