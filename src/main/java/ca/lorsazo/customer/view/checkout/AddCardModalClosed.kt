/*
 * An RxJava predicate that passes a value only when the modal is reported closed (false).
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

object AddCardModalClosed : Predicate<Boolean> {
    override fun test(isOpen: Boolean): Boolean = !isOpen
}
