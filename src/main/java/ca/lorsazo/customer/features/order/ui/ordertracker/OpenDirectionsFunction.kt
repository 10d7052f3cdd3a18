/*
 * Passes a string unchanged to the fragment's openDirections, exposing it as a plain (String) ->
 * Unit.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

class OpenDirectionsFunction(private val receiver: OrderTrackerFragment) : (String) -> Unit {
    override fun invoke(value: String) = receiver.openDirections(value)
}
