/*
 * Callbacks for taps on the restaurant, courier and customer map markers.
 */
package ca.lorsazo.customer.features.order.ui.tracker.map

interface IMarkerClickListener {
    fun restaurantMarkerClicked()
    fun courierMarkerClicked()
    fun customerMarkerClicked()
}
