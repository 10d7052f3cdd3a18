/*
 * Returns the Tuple2 unchanged and ignores the ViewModelState argument entirely.
 */
package common.feature.orderTracker.view

import common.view.ViewModelState

import types.Tuple2

internal object StartOrReplayTrackingTuple2 : (Tuple2, ViewModelState) -> Tuple2 {
    override fun invoke(tuple2: Tuple2, state: ViewModelState): Tuple2 {
        return tuple2
    }
}
