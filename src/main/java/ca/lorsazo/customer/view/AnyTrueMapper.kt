/*
 * Reduces a pair of flags to true when either of them is true.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

internal object AnyTrueMapper : Function<Pair<Boolean, Boolean>, Boolean> {

    override fun apply(pair: Pair<Boolean, Boolean>) = pair.first || pair.second
}
