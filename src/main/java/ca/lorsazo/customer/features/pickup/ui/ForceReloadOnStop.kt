/*
 * Maps a lifecycle event to a boolean, and ON_START and all other events give false.
 */
package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.Lifecycle

/**
 * True for [Lifecycle.Event.ON_STOP].
 */
internal object ForceReloadOnStop: Function1<Lifecycle.Event, Boolean> {
    override fun invoke(event: Lifecycle.Event) =
        event == Lifecycle.Event.ON_STOP
}
