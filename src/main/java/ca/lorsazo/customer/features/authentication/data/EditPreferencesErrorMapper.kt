/*
 * Turns a failure from the edit-preferences call into a Left error chosen by HTTP status.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.left
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.EditPreferencesError
import retrofit2.HttpException

object EditPreferencesErrorMapper: (Throwable) -> Either<EditPreferencesError, Customer> {
    override fun invoke(error: Throwable): Either<EditPreferencesError, Customer> {
        // Any other throwable, including an HttpException with another status such as 500, becomes
        // ConnectivityProblem.
        return when {
            // Only a retrofit HttpException counts here: status 401 maps to Unauthorized and 409
            // maps to ConflictingData.
            error is HttpException && error.code() == 401 -> {
                EditPreferencesError.Unauthorized.left()
            }
            error is HttpException && error.code() == 409 -> {
                EditPreferencesError.ConflictingData.left()
            }
            else -> EditPreferencesError.ConnectivityProblem.left()
        }
    }
}
