/*
 * Builds one collapsed marker per restaurant group by copying its id, index, position and open
 * state, ignoring the Boolean; an empty list yields no markers.
 */
package ca.lorsazo.customer.view.pickup

internal object CollapsedMarkers: (Pair<List<PickupGroupRestaurants>, Boolean>) -> List<PickupMapMarker.CollapsedMarker> {
    override fun invoke(pair: Pair<List<PickupGroupRestaurants>, Boolean>): List<PickupMapMarker.CollapsedMarker> {
        return pair.first.map { restaurants ->
            PickupMapMarker.CollapsedMarker(restaurants.id, restaurants.index, restaurants.position, restaurants.isOpen)
        }
    }
}
