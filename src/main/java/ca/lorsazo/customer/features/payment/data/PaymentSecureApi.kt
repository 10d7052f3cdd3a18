/*
 * Retrofit definition of the tokenize endpoint, which posts card data and returns a token.
 */
package ca.lorsazo.customer.features.payment.data

import ca.lorsazo.customer.features.payment.model.CreditCardToken
import ca.lorsazo.customer.features.payment.model.CreditCardTokenize
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentSecureApi {

    @POST("payments/tokenize")
    fun tokenize(@Body creditCard: CreditCardTokenize): Single<CreditCardToken>

}
