/*
 * Lets through only ON_START lifecycle events and drops every other event type in the stream.
 */
package ca.lorsazo.customer.view.pickup

import androidx.lifecycle.Lifecycle

import io.reactivex.functions.Predicate

internal object IsStartEvent : Predicate<Lifecycle.Event> {
    override fun test(it: Lifecycle.Event): Boolean = it == Lifecycle.Event.ON_START
}
