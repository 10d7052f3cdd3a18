/*
 * A process-wide singleton that maps builder keys to replaying observables. Each stored source
 * subscribes on the io scheduler and delivers on the Android main thread. It is wrapped in
 * CachedObservable, so the source runs once and every later subscriber gets all earlier items and
 * the terminal event. SubBuilder adds entries through putCachedObservable and removes them when a
 * stream ends.
 */
package com.lorretor.lorsazo_android.subbuilder;

import com.annimon.stream.Optional;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.CachedObservable;
import rx.schedulers.Schedulers;

class SubBuilderCache {

    private static SubBuilderCache instance;

    private final ConcurrentMap<String, Observable<?>> observableMap;

    private SubBuilderCache(ConcurrentMap<String, Observable<?>> observableMap) {
        this.observableMap = observableMap;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SubBuilderCache instance() {
        if (instance == null) {
            instance = new SubBuilderCache(new ConcurrentHashMap<>());
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<Observable<T>> getUncheckedObservable(String key) {
        Optional<Observable<?>> observableOptional = Optional.ofNullable(observableMap.get(key));
        if (!observableOptional.isPresent()) {
            return Optional.empty();
        }
        // The cast is not checked at runtime. Callers must use the same T for the same key, or a
        // ClassCastException appears where the items are consumed.
        Observable<T> optionalObservable = (Observable<T>) observableOptional.get();
        return Optional.ofNullable(optionalObservable);
    }

    @SuppressWarnings("unchecked")
    public <T> void putCachedObservable(String key, Observable<T> observable) {
        Observable<T> observableToCache = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<T> cachedObservable = CachedObservable.from(observableToCache);

        // putIfAbsent keeps the first observable stored under a key, so a second caller with the
        // same key shares that stream instead of starting a new one.
        observableMap.putIfAbsent(key, cachedObservable);
    }

    public void removeObservable(String key) {
        try {
            // ConcurrentHashMap.remove throws NullPointerException on a null key, and any such
            // runtime exception is ignored here.
            observableMap.remove(key);
        } catch (RuntimeException t) {
            // Swallowed.
        }
    }

}
