/*
 * Contract for tokenizing a card: the Single holds either a NetworkError or the CreditCardToken,
 * so callers branch on the Either.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.core.network.model.NetworkError
import ca.lorsazo.customer.features.payment.model.CreditCardToken
import ca.lorsazo.customer.features.payment.model.CreditCardTokenize
import io.reactivex.Single

interface PaymentSecureNetwork {

    fun tokenize(creditCard: CreditCardTokenize): Single<Either<NetworkError, CreditCardToken>>
}
