/*
 * Maps any Unit signal to an empty set of restaurant ids.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.functions.Function

internal object ClearedRestaurantIds: Function<Unit, Set<String>> {
    override fun apply(unit: Unit): Set<String> {
        return emptySet()
    }
}
