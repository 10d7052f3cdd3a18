/*
 * Wraps the legacy network's credential sign-in call as a plain Kotlin function from Credentials
 * to an observable stream of results.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Tuple2
import ca.lorsazo.customer.model.Credentials
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Observable

internal class CredentialsSignInFunction(private val network: LegacyNetwork) :
    Function1<Credentials, Observable<Either<NetworkError, Tuple2<Customer, String>>>> {
    /**
     * Passes the call straight to the network. A Left carries the NetworkError, and a Right pairs
     * the Customer with a String returned alongside it.
     */
    override fun invoke(credentials: Credentials): Observable<Either<NetworkError, Tuple2<Customer, String>>> =
        network.credentialsSignIn(credentials)
}
