/*
 * Contract for card tokenization, returning either an APIError or the token as a Single.
 */
package ca.lorsazo.customer.features.payment.data

import arrow.core.Either
import ca.lorsazo.customer.network.model.NetworkError as APIError
import ca.lorsazo.customer.features.payment.model.CreditCardToken
import ca.lorsazo.customer.features.payment.model.CreditCardTokenize
import io.reactivex.Single

interface PaymentSecureNetwork {

    fun tokenize(creditCard: CreditCardTokenize): Single<Either<APIError, CreditCardToken>>

}
