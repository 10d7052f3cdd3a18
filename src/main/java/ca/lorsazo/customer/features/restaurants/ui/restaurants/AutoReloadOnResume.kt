/*
 * A lifecycle filter that passes only ON_RESUME events and rejects every other event.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.Lifecycle

private object AutoReloadOnResume: (Lifecycle.Event) -> Boolean {
    override fun invoke(it: Lifecycle.Event) = it == Lifecycle.Event.ON_RESUME
}
