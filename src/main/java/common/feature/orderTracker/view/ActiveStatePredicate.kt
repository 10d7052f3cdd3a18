/*
 * Returns true only for ViewModelState.ACTIVE; every other view model state yields false.
 */
package common.feature.orderTracker.view

import common.view.ViewModelState

internal object ActiveStatePredicate: ((ViewModelState) -> Boolean) {
    override fun invoke(state: ViewModelState): Boolean = state == ViewModelState.ACTIVE
}
