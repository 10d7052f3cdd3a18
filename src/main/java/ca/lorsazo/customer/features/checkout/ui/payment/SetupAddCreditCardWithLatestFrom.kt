/*
 * BiFunction that ignores its Unit input and returns the negation of its Boolean input.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import io.reactivex.functions.BiFunction

class SetupAddCreditCardWithLatestFrom<T1, T2, R> : BiFunction<Unit, Boolean, Boolean> {

    override fun apply(unit: Unit, flag: Boolean): Boolean = !flag
}
