/*
 * Takes only the list of restaurant groups from a pair of groups and a flag, dropping the Boolean.
 */
package ca.lorsazo.customer.view.pickup

internal object RestaurantsFromPair: (Pair<List<PickupGroupRestaurants>, Boolean>) -> List<PickupGroupRestaurants> {
    override fun invoke(pair: Pair<List<PickupGroupRestaurants>, Boolean>): List<PickupGroupRestaurants> {
        return pair.first
    }
}
