/*
 * Converts a Throwable into a Left holding an EditPreferencesError, so a failure becomes a value
 * of the same Either type as a success.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Left
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.EditPreferencesError
import io.reactivex.functions.Function
import retrofit2.HttpException

internal object EditPreferencesErrorMapper : Function<Throwable, Either<EditPreferencesError, Customer>> {
    override fun apply(error: Throwable): Either<EditPreferencesError, Customer> = when {
        // An HttpException with code 401 gives Unauthorized, and one with 409 gives
        // ConflictingData. Any other code, such as 500, or any failure that is not an
        // HttpException, gives ConnectivityProblem.
        error is HttpException && error.code() == 401 -> Left(EditPreferencesError.Unauthorized)
        error is HttpException && error.code() == 409 -> Left(EditPreferencesError.ConflictingData)
        else -> Left(EditPreferencesError.ConnectivityProblem)
    }
}
