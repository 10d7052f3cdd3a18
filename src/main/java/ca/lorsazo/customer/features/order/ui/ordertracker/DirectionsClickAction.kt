/*
 * Forwards a directions click by passing Unit to getDirectionsClicked on the view model.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

class DirectionsClickAction(private val fragment: OrderTrackerFragment) : () -> Unit {
    override fun invoke() = fragment.vm.getDirectionsClicked.accept(Unit)
}
