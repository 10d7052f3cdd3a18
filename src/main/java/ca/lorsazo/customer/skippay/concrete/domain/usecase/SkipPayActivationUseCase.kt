/*
 * Activates a user by converting the public activation parameters to the repository's params type
 * and returning the repository's Either unchanged. Unlike the other use cases, it does not look up
 * a customer id.
 */
package ca.lorsazo.customer.skippay.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationParameters
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayError
import ca.lorsazo.customer.skippay.api.domain.usecase.ISkipPayActivationUseCase
import ca.lorsazo.customer.skippay.concrete.domain.repository.ISkipPayRepository

internal class SkipPayActivationUseCase(private val repository: ISkipPayRepository) : ISkipPayActivationUseCase {

    override suspend fun invoke(skipPayActivationParams: SkipPayActivationParameters): Either<SkipPayError, Unit> {
        val userActivationParams = skipPayActivationParams.toSkipPayUserAccountActivationParams()

        return repository.activateSkipPayUser(userActivationParams)
    }
}
