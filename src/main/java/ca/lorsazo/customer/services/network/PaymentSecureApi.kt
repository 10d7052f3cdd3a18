/*
 * Retrofit declaration that posts card details to payments/tokenize and returns one
 * CreditCardToken.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.features.payment.model.CreditCardToken
import ca.lorsazo.customer.features.payment.model.CreditCardTokenize
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentSecureApi {

    @POST("payments/tokenize")
    fun tokenize(@Body creditCard: CreditCardTokenize): Single<CreditCardToken>
}
