/*
 * Maps a lifecycle event to a boolean, and every event other than ON_START gives false.
 */
package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.Lifecycle

/**
 * True for [Lifecycle.Event.ON_START].
 */
internal object ForceReloadOnStart: Function1<Lifecycle.Event, Boolean> {
    override fun invoke(event: Lifecycle.Event) =
        event == Lifecycle.Event.ON_START
}
