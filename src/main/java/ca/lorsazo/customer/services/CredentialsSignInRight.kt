/*
 * Lifts a Customer into the success side of an Either for use in an RxJava map.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Right
import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function

/**
 * The left type is Nothing, so no error value can ever be present.
 */
internal object CredentialsSignInRight : Function<Customer, Either<Nothing, Customer>> {
    override fun apply(result: Customer): Either<Nothing, Customer> = Right(result)
}
