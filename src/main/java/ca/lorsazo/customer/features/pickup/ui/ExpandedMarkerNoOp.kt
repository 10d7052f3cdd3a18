/*
 * Accepts an expanded marker and does nothing, for callers that require a handler.
 */
package ca.lorsazo.customer.features.pickup.ui

internal object ExpandedMarkerNoOp : (PickupMapMarker.ExpandedMarker) -> Unit {
  override fun invoke(it: PickupMapMarker.ExpandedMarker) {
  }
}
