/*
 * Records analytics for a newly created account on the impl's braze object, then emits the
 * customer it was given, unchanged.
 */
package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.analytics.braze.BrazeManager
import io.reactivex.Observable

internal class AuthenticationImplCreateAccountHandler3(private val impl: AuthenticationImpl) :
    (Customer) -> Observable<Customer> {

    override fun invoke(customer: Customer): Observable<Customer> {
        // fromCallable defers both calls until subscription, so nothing is logged for a stream
        // that is never subscribed. The event is logged before the date attribute is set.
        return Observable.fromCallable {
            impl.braze.logEvent(BrazeManager.BrazeCustomEvents.AccountCreation)
            impl.braze.setCustomUserAttributeToNow(BrazeManager.BrazeCustomAttributes.AccountCreatingDate)
            // The explicit Unit gives the callable a non-null result, which RxJava requires, and
            // map then swaps it for the customer.
            Unit
        }
            .map(AuthenticationImplCreateAccountHandlerCustomer(customer))
    }
}
