/*
 * Predicate that passes a pair of groups and a flag only when its Boolean flag is false.
 */
package ca.lorsazo.customer.view.pickup

internal object NotExpandedFilter: (Pair<List<PickupGroupRestaurants>, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<List<PickupGroupRestaurants>, Boolean>): Boolean {
        return !pair.second
    }
}
