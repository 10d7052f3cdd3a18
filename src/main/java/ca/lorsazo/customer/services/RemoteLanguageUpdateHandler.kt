/*
 * Accepts a preferences edit result, either an EditPreferencesError or the updated customer, and
 * discards it, returning Unit.
 */
package ca.lorsazo.customer.services

import arrow.core.Either

import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.EditPreferencesError

import io.reactivex.functions.Function

internal object RemoteLanguageUpdateHandler :
    Function<Either<EditPreferencesError, Customer>, Unit> {

    override fun apply(result: Either<EditPreferencesError, Customer>) {}

}
