/*
 * Takes only the Boolean flag from a pair of restaurant groups and a flag.
 */
package ca.lorsazo.customer.view.pickup

internal object MapExpandedFlag: (Pair<List<PickupGroupRestaurants>, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<List<PickupGroupRestaurants>, Boolean>): Boolean {
        return pair.second
    }
}
