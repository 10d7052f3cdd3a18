/*
 * Returns the negation of a pair's second Boolean and ignores the first element, whatever its
 * type, through the shared INSTANCE.
 */
package ca.lorsazo.customer.features.checkout.ui

import kotlin.jvm.internal.Lambda

internal class PairSecondNegation : Lambda<Boolean>(1), Function1<Pair<*, Boolean>, Boolean> {

    override fun invoke(pair: Pair<*, Boolean>): Boolean {
        return !pair.second
    }

    companion object {
        @JvmField
        val INSTANCE = PairSecondNegation()
    }
}
