/*
 * Matches lifecycle events, returning true only for ON_RESUME and false for all others.
 */
package ca.lorsazo.customer.features.restaurants.ui

import androidx.lifecycle.Lifecycle

internal object IsResumeEvent : (Lifecycle.Event) -> Boolean {
    override fun invoke(it: Lifecycle.Event): Boolean = it == Lifecycle.Event.ON_RESUME
}
