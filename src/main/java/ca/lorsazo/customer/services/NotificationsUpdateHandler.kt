/*
 * Accepts the result of a customer update, whether success or network error, and ignores it,
 * returning Unit.
 */
package ca.lorsazo.customer.services

import arrow.core.Either

import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError

import io.reactivex.functions.Function

internal object NotificationsUpdateHandler :
    Function<Either<NetworkError, Customer>, Unit> {

    override fun apply(result: Either<NetworkError, Customer>) {}

}
