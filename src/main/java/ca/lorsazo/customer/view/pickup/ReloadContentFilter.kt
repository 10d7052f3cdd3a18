/*
 * Predicate that passes a Boolean emission only when it is true, the opposite of IsFalse.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.functions.Predicate

internal object ReloadContentFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean =
        it
}
