/*
 * Second lifecycle event callback; it also discards every event.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.Lifecycle

private object LifecycleEventNoOpSecond : (Lifecycle.Event) -> Unit {
    override fun invoke(it: Lifecycle.Event) = Unit
}
