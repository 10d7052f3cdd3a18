/*
 * Rx mapping that tells whether a position is index 1.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import io.reactivex.functions.Function

internal object SecondPositionFunction: Function<Int, Boolean> {

    override fun apply(t: Int): Boolean = t == 1
}
