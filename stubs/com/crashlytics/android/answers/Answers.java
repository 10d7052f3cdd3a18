// Stand-in for Fabric Answers (served by no registry here): an analytics service, so a plain stand-in that lets the
// code run. Once Fabric has started Crashlytics, events go to the log (tag "Answers") and the newest are kept in
// memory; before that they are dropped.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final int MAX_KEPT = 64;
    private static final Answers instance = new Answers();
    private static volatile boolean started;

    private final List<AnswersEvent<?>> events = new ArrayList<>();

    public static Answers getInstance() {
        return instance;
    }

    public static void start() {
        started = true;
    }

    public void logContentView(ContentViewEvent event) {
        keep("contentView", event);
    }

    public void logCustom(CustomEvent event) {
        keep(event.getEventName(), event);
    }

    public synchronized List<AnswersEvent<?>> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    private synchronized void keep(String name, AnswersEvent<?> event) {
        if (!started) return;
        events.add(event);
        if (events.size() > MAX_KEPT) events.remove(0);
        Log.d("Answers", name + " " + event.attributes);
    }
}
