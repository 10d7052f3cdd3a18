/*
 * Returns the Tuple4 unchanged and ignores the ViewModelState argument entirely.
 */
package common.feature.orderTracker.view

import common.view.ViewModelState

import types.Tuple4

internal object StartOrReplayTrackingTuple4 : (Tuple4, ViewModelState) -> Tuple4 {
    override fun invoke(tuple4: Tuple4, state: ViewModelState): Tuple4 {
        return tuple4
    }
}
