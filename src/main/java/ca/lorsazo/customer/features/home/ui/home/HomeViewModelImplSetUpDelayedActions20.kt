/*
 * Returns true only for the ON_RESUME lifecycle event; every other event gives false.
 */
package ca.lorsazo.customer.features.home.ui.home

import androidx.lifecycle.Lifecycle

private object HomeViewModelImplSetUpDelayedActions20 : Function1<Lifecycle.Event, Boolean> {
    override fun invoke(it: Lifecycle.Event): Boolean = it == Lifecycle.Event.ON_RESUME
}
