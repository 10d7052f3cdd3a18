/*
 * Rx filter predicate that lets only true values through.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import io.reactivex.functions.Predicate

internal object RestaurantDetailsHeaderPredicate: Predicate<Boolean> {

    override fun test(t: Boolean): Boolean = t
}
