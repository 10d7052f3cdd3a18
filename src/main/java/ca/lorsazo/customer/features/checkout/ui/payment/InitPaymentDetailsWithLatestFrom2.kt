/*
 * RxJava Function5 that builds CheckoutPaymentParams from five inputs, taking acceptedPaymentTypes
 * from the restaurant and the eligible-card list from the triple.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.checkout.model.PaymentDetails
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import io.reactivex.functions.Function5

private class InitPaymentDetailsWithLatestFrom2 : Function5<Triple<Boolean, PaymentDetails, List<EligibleCard>>, Boolean, Int, RestaurantWithMenu, Boolean, CheckoutPaymentParams> {
    override fun apply(
      t1: Triple<Boolean, PaymentDetails, List<EligibleCard>>,
      t2: Boolean,
      t3: Int,
      t4: RestaurantWithMenu,
      t5: Boolean,
    ): CheckoutPaymentParams {
      // The triple's flag and PaymentDetails are unused. t2, t3 and t5 are passed positionally, so
      // any reordering of CheckoutPaymentParams' constructor must be mirrored here.
      return CheckoutPaymentParams(t2, t3, t4.acceptedPaymentTypes, t5, t1.third)
    }
  }
