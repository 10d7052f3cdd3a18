/*
 * Passes only ON_RESUME lifecycle events and filters out every other event.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle
import io.reactivex.functions.Predicate

object ResumeEventPredicate : Predicate<Lifecycle.Event> {
    override fun test(it: Lifecycle.Event) = it == Lifecycle.Event.ON_RESUME
}
