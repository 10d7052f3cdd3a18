/*
 * Singleton navigation targets the view model emits in response to clicks.
 */
package ca.lorsazo.customer.features.order.ui.raf

sealed class RafTileOrderTrackerNavigation {

    object GoToExpandRaf : RafTileOrderTrackerNavigation()

    object GoToRaf : RafTileOrderTrackerNavigation()
}
