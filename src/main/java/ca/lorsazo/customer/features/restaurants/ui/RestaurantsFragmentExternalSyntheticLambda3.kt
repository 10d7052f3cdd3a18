/*
 * An RxJava BiFunction that passes its stored two-argument Kotlin function and both incoming
 * values to RestaurantsFragment when the id is 0 and to RestaurantsViewModelImpl for any other id.
 */
package ca.lorsazo.customer.features.restaurants.ui

import io.reactivex.functions.BiFunction

/** Two-argument function that forwards to the lambda body selected by the class id. */
class RestaurantsFragmentExternalSyntheticLambda3(function: Function2<*, *, *>, i: Int) : BiFunction<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function2<*, *, *> = function

    override fun apply(obj: Any?, obj2: Any?): Any? {
        val i = this.`$r8$classId`
        val function2 = this.`f$0`
        return when (i) {
            // The stored function goes first, then obj and obj2 in the order received.
            0 -> RestaurantsFragment.`$r8$lambda$lSP4CZfn2PDwybmHTwR4IaT1dGw`(function2, obj, obj2)
            else -> RestaurantsViewModelImpl.`$r8$lambda$or4px8t_J2dxLAChFD4J2fQxjAk`(function2, obj, obj2)
        }
    }
}
