/*
 * Rx function that gives true only when both booleans in the pair are false.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function

import kotlin.Pair

internal object MenuHiddenPredicate : Function<Pair<Boolean, Boolean>, Boolean> {
    override fun apply(pair: Pair<Boolean, Boolean>) = !pair.first && !pair.second
}
