/*
 * Provides payment details as an RxJava Observable stream.
 */
package ca.lorsazo.customer.services

import io.reactivex.Observable

interface CheckoutDetailsService {
    fun paymentDetails(): Observable<PaymentDetails>
}
