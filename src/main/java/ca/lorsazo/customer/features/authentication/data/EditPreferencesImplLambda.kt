/*
 * Sends a preferences edit for an optional customer id, with the given map of fields. Each reply
 * first goes to a consumer that acts on AuthenticationImpl, then through a mapper. Any error from
 * the request or those steps becomes a Left through EditPreferencesErrorMapper.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.EditPreferencesError
import io.reactivex.Observable

class EditPreferencesImplLambda(
    private val impl: AuthenticationImpl,
    private val map: Map<String, Any>
): (Option<String>) -> Observable<Either<EditPreferencesError, Customer>> {
    override fun invoke(option: Option<String>): Observable<Either<EditPreferencesError, Customer>> {
        return when(option){
            is None -> {
                // Without an id, no request is made and the caller gets a single
                // ConnectivityProblem at once.
                Observable.just(EditPreferencesError.ConnectivityProblem.left())
            }
            is Some -> {

                impl.network.editPreferences(
                    option.t,
                    map
                )
                    .doOnNext(EditPreferencesImplConsumer(impl))
                    .map(EditPreferencesImplMapper)
                    .onErrorReturn(EditPreferencesErrorMapper)
            }
        }
    }
}
