package ca.lorsazo.customer.features.user

import ca.lorsazo.customer.core_rx.orFalse
import ca.lorsazo.customer.features.authentication.data.Authentication

import io.reactivex.Observable

class UserServiceImpl(
    private val authentication: Authentication
) : UserService {

    override fun hasPlacedOrder(): Observable<Boolean> {
        // this follows the assumption that an order is placed when the agreedToSPrivacyPolicy has already been accepted
        return Observable.create { emitter ->
            emitter.onNext(
                authentication.currentCustomer.map { customer ->
                    customer.agreedToSPrivacyPolicy
                }.orFalse()
            )
            emitter.onComplete()
        }
    }
}
