/*
 * Passes an item only when its Boolean flag is true; the order type and the possibly null address
 * are not read.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Predicate

object KeepCollapsedStatePredicate : Predicate<Pair<Pair<OrderType, Address?>, Boolean>> {
    override fun test(pair: Pair<Pair<OrderType, Address?>, Boolean>): Boolean {
        return pair.second
    }

}
