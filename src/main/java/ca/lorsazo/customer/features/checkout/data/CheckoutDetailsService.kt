/*
 * Declares a source of checkout payment details, exposed as an RxJava Observable stream.
 */
package ca.lorsazo.customer.features.checkout.data

import ca.lorsazo.customer.features.checkout.model.PaymentDetails

import io.reactivex.Observable

interface CheckoutDetailsService {

    fun paymentDetails(): Observable<PaymentDetails>
}
