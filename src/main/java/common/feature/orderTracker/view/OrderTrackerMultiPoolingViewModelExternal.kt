/*
 * Exposes, through a callback, whether the extra steps banner should show.
 */
package common.feature.orderTracker.view

interface OrderTrackerMultiPoolingViewModelExternal {

    fun shouldShowExtraStepsBanner(callback: (Boolean) -> Unit)
}
