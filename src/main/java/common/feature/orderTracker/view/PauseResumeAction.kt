/*
 * Drives the session from the view model lifecycle: PAUSED pauses it, ACTIVE resumes it, and any
 * other state does nothing.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.services.OrderTracker
import common.view.ViewModelState
import types.Tuple2

/** Pause or resume the given OrderTracker session. */
internal object PauseResumeAction: ((Tuple2<ViewModelState, OrderTracker.Session?>) -> Unit) {
    override fun invoke(tuple: Tuple2<ViewModelState, OrderTracker.Session?>) {
        val (state, session) = tuple
        when (state) {
            // The safe call turns either branch into a no-op when there is no session yet.
            ViewModelState.PAUSED -> session?.pause()
            ViewModelState.ACTIVE -> session?.resume()
            else -> Unit
        }
    }
}
