/*
 * Carries view-state changes; each case wraps the Boolean received on the matching input.
 */
package ca.lorsazo.customer.features.order.ui.raf

sealed class RafTileOrderTrackerUpdate {

    data class UpdateVisibility(val visible: Boolean) : RafTileOrderTrackerUpdate()

    data class UpdateExpanded(val expanded: Boolean) : RafTileOrderTrackerUpdate()
}
