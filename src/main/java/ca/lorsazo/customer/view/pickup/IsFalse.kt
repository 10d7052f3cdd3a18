/*
 * Predicate that passes a Boolean emission only when it is false.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.functions.Predicate

internal object IsFalse : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = !it
}
