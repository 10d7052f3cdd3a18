/*
 * Suspending activation contract that takes SkipPayActivationParameters and returns a
 * star-projected Either, which callers must cast.
 */
package ca.lorsazo.customer.skippay.api.domain.usecase

import arrow.core.Either

import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationParameters

interface ISkipPayActivationUseCase {
    suspend operator fun invoke(skipPayActivationParams: SkipPayActivationParameters): Either<*, *>
}
