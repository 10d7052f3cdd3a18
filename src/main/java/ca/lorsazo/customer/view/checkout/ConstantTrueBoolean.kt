/*
 * Maps any Boolean, true or false, to true.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Function

object ConstantTrueBoolean : Function<Boolean, Boolean> {
    override fun apply(it: Boolean) = true
}
