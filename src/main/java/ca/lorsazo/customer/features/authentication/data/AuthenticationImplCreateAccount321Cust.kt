/*
 * Ignores its Unit input and wraps the customer captured at construction in Either.Right, so every
 * call returns that same customer.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.profile.model.Customer
import kotlin.jvm.functions.Function1

internal class AuthenticationImplCreateAccount321Cust(
    private val cust: Customer
) : Function1<Unit, Either<Any, Customer>> {
    override fun invoke(it: Unit): Either<Any, Customer> {
        return Either.Right(cust)
    }
}
