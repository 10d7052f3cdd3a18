/*
 * Runs a host's SubBuilders through its lifecycle. A Bundle of key-to-boolean flags records which
 * builders still had active subscriptions when state was saved. At each start the builders are
 * rebuilt through Setup. Persistent ones join a composite subscription that is cleared on stop,
 * while the others resubscribe only if their flag is true and otherwise run their else action.
 * onDestroy unsubscribes the tracked builders and drops their cache entries.
 */
package com.lorretor.lorsazo_android.subbuilder;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class SubBuilderManager {

    public interface Setup
    {
        Set<SubBuilder<?>> setupSubscriptions();
    }

    private final Setup setup;
    private Set<SubBuilder<?>> subscriptions = new HashSet<>();
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Holds the flags between a save and the next start. It starts empty, so the first start runs
     * the else action of every non-persistent builder.
     */
    private Bundle outState = new Bundle();

    public SubBuilderManager(Setup setup, Bundle savedInstanceState) {
        this.setup = setup;
        onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Null on first creation, in which case the empty bundle is kept.
        if (savedInstanceState != null) {
            outState = savedInstanceState;
        }
    }

    public void onDestroy() {
        for (SubBuilder<?> subscription : subscriptions) {
            Optional<Subscription> subscriptionOptional = subscription.subscription;
            // Only active subscriptions are ended and have their cache entry removed.
            if (subscriptionOptional.isPresent() && !subscriptionOptional.get().isUnsubscribed()) {
                subscriptionOptional.get().unsubscribe();
                subscription.removeObservable();
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            this.outState = outState;
        }
        // saveSubscriptionState writes true only if the subscription is still running, then
        // unsubscribes it. A request still in flight is resumed on the next start, while a
        // finished one is recorded false.
        for (SubBuilder<?> subscription : subscriptions) {
            unsubscribe(outState, subscription.key, subscription.subscription);
        }
    }

    public void onStart() {
        for (SubBuilder<?> subscription : subscriptions) {
            // Active subscriptions of the previous builders are recorded into outState before the
            // builders are replaced, so new builders with the same key pick up those flags below.
            if (subscription.subscription.isPresent() && !subscription.subscription.get().isUnsubscribed()) {
                unsubscribe(outState, subscription.key, subscription.subscription);
            }
        }
        subscriptions = setup.setupSubscriptions();

        // Persistent builders are only tracked; the rest are resubscribed from the saved state
        Stream.of(subscriptions)
                .filter(subscription -> subscription.persistent)
                .forEach(this::addSubscription);

        // Persistent builders leave the tracked set, so onDestroy and onSaveInstanceState never
        // touch them. Only clearing the composite ends them.
        subscriptions = Stream.of(subscriptions)
                .filter(subscription -> !subscription.persistent)
                .collect(Collectors.toSet());

        subscribe(outState);
        // The flags are used once. Resetting keeps a later start without a save from resubscribing
        // again.
        if (!outState.isEmpty()) {
            outState = new Bundle();
        }
    }

    public void onStop() {
        // clear unsubscribes every member but leaves the composite usable for the next start,
        // unlike unsubscribe.
        compositeSubscription.clear();
    }

    private void addSubscription(SubBuilder<?> subscription) {
        // get() requires a subscription. setPersistentObservableAndSubscribe always provides one,
        // because subscribeTo returns a non-null Subscription.
        compositeSubscription.add(subscription.subscription.get());
    }

    private static void saveSubscriptionState(Bundle bundle, String key, Subscription subscription) {
        bundle.putBoolean(key, !subscription.isUnsubscribed());
        subscription.unsubscribe();
    }

    private void subscribe(Bundle bundle) {
        for (SubBuilder<?> subscription : subscriptions) {
            subscribe(bundle, subscription.key, () -> {
                subscription.subscribe();
            }, subscription.elseProcedure);
        }
    }

    private void subscribe(Bundle bundle, String key, Action0 onSelected, Optional<Action0> elseProcedure) {
        // A missing key reads as false. For example, a key never saved runs the else action if one
        // is set, and otherwise nothing happens.
        boolean subscribeThen = bundle != null && bundle.getBoolean(key, false);
        if (subscribeThen) {
            onSelected.call();
        } else if (elseProcedure.isPresent()) {
            elseProcedure.get().call();
        }
    }

    private void unsubscribe(Bundle bundle, String key, Optional<Subscription> subscriptionOptional) {
        subscriptionOptional.ifPresent(subscription -> saveSubscriptionState(bundle, key, subscription));
    }

}
