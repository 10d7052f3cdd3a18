/*
 * A lifecycle event handler that accepts any event and does nothing.
 */
package ca.lorsazo.customer.features.restaurants.ui

import androidx.lifecycle.Lifecycle

private object LifecycleEventNoOpOne : (Lifecycle.Event) -> Unit {
    override operator fun invoke(it: Lifecycle.Event) = Unit
}
