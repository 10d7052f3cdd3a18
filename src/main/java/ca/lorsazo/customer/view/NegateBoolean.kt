/*
 * Inverts each Boolean it receives: true becomes false, and false becomes true.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

internal object NegateBoolean : Function<Boolean, Boolean> {
    override fun apply(value: Boolean) = !value
}
