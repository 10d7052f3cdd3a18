/*
 * Maps each boolean emission to Unit, keeping only the fact that it fired.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

internal object DiscardBooleanFunction : Function<Boolean, Unit> {
    override fun apply(it: Boolean) = Unit
}
