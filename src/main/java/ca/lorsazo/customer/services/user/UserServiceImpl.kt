package ca.lorsazo.customer.services.user

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.reactive.orFalse

import io.reactivex.Observable

/**
 * The stream emits one value and completes; each subscription re-reads the current customer.
 */
class UserServiceImpl(private val authentication: Authentication) : UserService {
    // Emits the current customer's privacy policy agreement flag, or false when no customer is signed in
    override fun hasPlacedOrder(): Observable<Boolean> = Observable.create { emitter ->
        emitter.onNext(authentication.currentCustomer.map { it.agreedToSPrivacyPolicy }.orFalse())
        emitter.onComplete()
    }
}
