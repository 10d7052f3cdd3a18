/*
 * Returns true only for ViewModelState.PAUSED; every other view model state yields false.
 */
package common.feature.orderTracker.view

import common.view.ViewModelState

internal object PausedStatePredicate: ((ViewModelState) -> Boolean) {
    override fun invoke(state: ViewModelState): Boolean = state == ViewModelState.PAUSED
}
