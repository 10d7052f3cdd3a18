/*
 * Builds the stream that runs once an account has been created. When subscribed, it logs the
 * account-creation event and date in Braze, then emits one Either.Right holding the given
 * customer. AuthenticationImplLambda6 with id 1 runs logAccountCreation. AuthenticationImplLambda0
 * with id 2 then sends the resulting Unit through mapToEither into
 * AuthenticationImplCreateAccount321Cust.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.analytics.braze.BrazeManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1

internal class AuthenticationImplCreateAccount321(
    private val impl: AuthenticationImpl
) : Function1<Customer, ObservableSource<Any?>> {
    companion object {
        // Records the account creation event and its date in Braze.
        fun logAccountCreation(impl: AuthenticationImpl) {
            impl.braze.logEvent(BrazeManager.BrazeCustomEvents.AccountCreation)
            impl.braze.setCustomUserAttributeToNow(BrazeManager.BrazeCustomAttributes.AccountCreatingDate)
        }

        fun mapToEither(value: Any?, mapper: Function1<Any?, Any?>) : Either<Any, Customer> {
            return mapper.invoke(value) as Either<Any, Customer>
        }

    }

    override fun invoke(cust: Customer): ObservableSource<Any?> {
        val impl: AuthenticationImpl = this.impl
        // fromCallable delays the Braze logging until subscription and repeats it for each
        // subscriber. The callable returns Unit, which is not null, so RxJava emits it to the map
        // step.
        return Observable.fromCallable(AuthenticationImplLambda6(impl, 1))
            .map(AuthenticationImplLambda0(AuthenticationImplCreateAccount321Cust(cust) as Function1<Any?, Any?>, 2))
    }
}
