/*
 * Flags lifecycle events: true only for ON_RESUME, false for any other event, such as ON_PAUSE.
 */
package ca.lorsazo.customer.features.home.ui.home

import androidx.lifecycle.Lifecycle

internal object TabResumedEvent : Function1<Lifecycle.Event, Boolean> {
    override fun invoke(it: Lifecycle.Event): Boolean {
        return it == Lifecycle.Event.ON_RESUME
    }
}
