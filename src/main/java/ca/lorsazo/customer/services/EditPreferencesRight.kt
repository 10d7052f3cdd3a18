/*
 * Wraps a Customer as a Right whose left type is EditPreferencesError, so it has the same Either
 * type that EditPreferencesErrorMapper returns.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Right
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.EditPreferencesError
import io.reactivex.functions.Function

internal object EditPreferencesRight : Function<Customer, Either<EditPreferencesError, Customer>> {
    override fun apply(it: Customer): Either<EditPreferencesError, Customer> = Right(it)
}
