/*
 * RxJava predicate that lets only ON_START lifecycle events through a filter.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle

import io.reactivex.functions.Predicate

internal object OnStartPredicate : Predicate<Lifecycle.Event> {
    override fun test(it: Lifecycle.Event) = it == Lifecycle.Event.ON_START
}
