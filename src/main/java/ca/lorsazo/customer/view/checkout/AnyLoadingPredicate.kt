/*
 * Reduces five loading flags to one Boolean that is true when at least one flag is true, and false
 * when all five are false.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple5

import ca.lorsazo.customer.extras.extensions.toList

import io.reactivex.functions.Function

object AnyLoadingPredicate : Function<Tuple5<Boolean, Boolean, Boolean, Boolean, Boolean>, Boolean> {
    override fun apply(it: Tuple5<Boolean, Boolean, Boolean, Boolean, Boolean>): Boolean {
        return it.toList().contains(true)
    }
}
