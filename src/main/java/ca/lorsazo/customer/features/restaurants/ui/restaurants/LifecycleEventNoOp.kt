/*
 * Lifecycle event callback that ignores every event it receives.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.Lifecycle

private object LifecycleEventNoOp : (Lifecycle.Event) -> Unit {
    override fun invoke(it: Lifecycle.Event) = Unit
}
