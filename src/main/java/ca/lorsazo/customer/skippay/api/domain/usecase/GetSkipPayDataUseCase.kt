/*
 * Looks up an employee account for an optional requested time and returns either a SkipPayError or
 * the account state.
 */
package ca.lorsazo.customer.skippay.api.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeAccount
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayError

interface GetSkipPayDataUseCase {
    suspend operator fun invoke(requestedTime: Long?): Either<SkipPayError, SkipPayEmployeeAccount>
}
