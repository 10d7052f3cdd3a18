/*
 * Reduces the optional flag to a Boolean with orFalse, then ANDs it with the negated second flag.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import ca.lorsazo.customer.reactive.orFalse

  private object InitPaymentDetailsLambda3 : Function1<Pair<Option<Boolean>, Boolean>, Boolean> {
      override fun invoke(it: Pair<Option<Boolean>, Boolean>) =
        it.first.orFalse() && !it.second
    }
