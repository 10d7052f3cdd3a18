/*
 * A fluent holder for one RxJava subscription and its callbacks. onNext is required and onError
 * defaults to logging. The source is either a persistent observable kept on the builder or a
 * shared one looked up in SubBuilderCache under key. subscribe() does nothing while a subscription
 * is active. On completion or error the cached entry is removed, so a finished stream is not
 * replayed.
 */
package com.lorretor.lorsazo_android.subbuilder;

import ca.lorsazo.customer.logging.logs.Timber;

import com.annimon.stream.Optional;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class SubBuilder<T> {

    /**
     * Read by SubBuilderManager to record whether this builder was active and to unsubscribe it.
     */
    public Optional<Subscription> subscription = Optional.empty();
    public Optional<Action0> elseProcedure = Optional.empty();
    /**
     * Builders with the same key share one cache entry.
     */
    public final String key;
    public boolean persistent = false;
    private Optional<Observable<T>> persistentObservable = Optional.empty();
    private Action0 onStart = null;
    private Action0 onFinish = null;
    /**
     * Raw type, so that setOnNext can accept an Action1 of any supertype of T.
     */
    private Action1 onNext = null;
    private Action1<Throwable> onError = throwable -> Timber.e(throwable, "Default onError from SubBuilder");

    /**
     * SubBuilder does not override equals, so the set removes duplicates only when the same
     * instance is passed twice.
     */
    public static <T> Set<SubBuilder<?>> addAll(SubBuilder<?> ...subscriptions) {
        Set<SubBuilder<?>> subscriptionSet = new HashSet<SubBuilder<?>>();
        Collections.addAll(subscriptionSet, subscriptions);
        return subscriptionSet;
    }

    private Subscription subscribeTo(Observable<T> observable) {
        if (onNext == null) {
            throw new IllegalStateException("Subscription must include onNext");
        }

        // For persistent builders onFinish runs after every item. Non-persistent builders run it
        // only on completion or error.
        return observable.subscribe(new Action1<T>() {
            @Override
            public void call(T result) {
                onNext.call(result);
                if (onFinish != null && persistent) {
                    onFinish.call();
                }
            }
        }, throwable -> {
            // The error handler runs before the cache entry is dropped. A later subscribe with the
            // same key then finds nothing and leaves subscription empty.
            onError.call(throwable);
            SubBuilderCache.instance().removeObservable(key);
            if (onFinish != null) {
                onFinish.call();
            }
        }, () -> {
            SubBuilderCache.instance().removeObservable(key);
            if (onFinish != null) {
                onFinish.call();
            }
        });
    }

    /**
     * The key joins the two simple class names, for example an object of class MapScreen with
     * Courier.class gives "MapScreenCourier". A new instance of the same class therefore
     * reattaches to the stream already in the cache.
     */
    public SubBuilder(Object object, Class<?> classType) {
        String objectName = object.getClass().getSimpleName();
        String className = classType.getSimpleName();
        this.key = objectName.concat(className);
    }

    public SubBuilder() {
        // A random key never matches another builder's cache entry, so the stream is always
        // created fresh.
        this.key = UUID.randomUUID().toString();
    }

    /**
     * Persistent builders read their observable from their own field and never add one to the
     * cache, so only non-persistent builders clear the cache entry.
     */
    public void removeObservable() {
        if (!this.persistentObservable.isPresent()) {
            SubBuilderCache.instance().removeObservable(this.key);
        }
    }

    /**
     * The cache keeps an existing entry under this key and ignores the new observable, so
     * subscribe attaches to whichever stream was cached first.
     */
    public SubBuilder<T> setCachedObservableAndSubscribe(Observable<T> observable) {
        SubBuilderCache.instance().putCachedObservable(this.key, observable);
        return subscribe();
    }

    public SubBuilder<T> setOnError(Action1<Throwable> onError) {
        this.onError = onError;
        return this;
    }

    public SubBuilder<T> setOnFinish(Action0 onFinish) {
        this.onFinish = onFinish;
        return this;
    }

    public SubBuilder<T> setOnNext(Action1<? super T> onNext) {
        this.onNext = onNext;
        return this;
    }

    public SubBuilder<T> setOnObservableEmpty(Action0 elseProcedure) {
        this.elseProcedure = Optional.of(elseProcedure);
        return this;
    }

    public SubBuilder<T> setOnStart(Action0 onStart) {
        this.onStart = onStart;
        return this;
    }

    /**
     * Marking the builder persistent makes SubBuilderManager track it only through its composite
     * subscription, which is cleared in onStop.
     */
    public SubBuilder<T> setPersistentObservableAndSubscribe(Observable<T> persistentObservable) {
        this.persistentObservable = Optional.of(persistentObservable);
        this.persistent = true;
        return subscribe();
    }

    public SubBuilder<T> subscribe() {
        // Only subscribe again when there is no active subscription
        boolean isUnsubscribedOrNoExist = subscription.map(Subscription::isUnsubscribed).orElse(true);
        if (isUnsubscribedOrNoExist) {
            // onStart fires even when no observable is found below and subscription stays empty.
            if (onStart != null) {
                onStart.call();
            }

            Optional<Observable<T>> observableOptionalToUse = this.persistentObservable.isPresent() ?
                    this.persistentObservable :
                    SubBuilderCache.instance().getUncheckedObservable(this.key);

            if (observableOptionalToUse.isPresent()) {
                this.subscription = Optional.ofNullable(subscribeTo(observableOptionalToUse.get()));
            } else {
                this.subscription = Optional.empty();
            }
        }
        return this;
    }

}
