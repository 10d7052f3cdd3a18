/*
 * Resolves the employee's account status in up to two suspending repository calls. It looks up the
 * customer id and fetches the employee status. Only for ACTIVE employees does it fetch the
 * allowance, which decides between a restricted and an activated account. A missing id or any
 * repository error ends the call with a Left.
 */
package ca.lorsazo.customer.skippay.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeAccountStatus
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeStatus
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayError
import ca.lorsazo.customer.skippay.api.domain.usecase.GetSkipPayEmployeeAccountStatusUseCase
import ca.lorsazo.customer.skippay.concrete.data.provider.ISkipPayUserDataProvider
import ca.lorsazo.customer.skippay.concrete.domain.repository.ISkipPayRepository

internal class GetSkipPayEmployeeAccountStatus(
    private val userProvider: ISkipPayUserDataProvider,
    private val repository: ISkipPayRepository
) : GetSkipPayEmployeeAccountStatusUseCase {

    override suspend fun invoke(requestedTime: Long?): Either<SkipPayError, SkipPayEmployeeAccountStatus> {
        // Without a customer id nothing can be queried, so the call stops with
        // MissingRequiredData.
        val customerId = userProvider.getCustomerId() ?: run {
            Timber.e("[SKIP-PAY] Error, required customerId was null")
            return Either.Left(SkipPayError.MissingRequiredData)
        }

        // The result of fold is discarded; every branch exits through a non-local return from
        // invoke, which works because Arrow's fold is inline.
        repository.getSkipPayEmployeeStatus(customerId).fold(
            { return Either.Left(it) },
            { status ->
                when (status) {
                    SkipPayEmployeeStatus.ACTIVE -> {
                        repository.getEmployeeAllowance(customerId, requestedTime).fold(
                            { return Either.Left(it) },
                            { employeeAllowance ->
                                val accountStatus = if (employeeAllowance.allowanceCents == 0L) {
                                    SkipPayEmployeeAccountStatus.RestrictedAccount
                                } else {
                                    SkipPayEmployeeAccountStatus.ActivatedAccount(allowanceCents = employeeAllowance.allowanceCents)
                                }
                                return Either.Right(accountStatus)
                            }
                        )
                    }
                    // Non-active statuses skip the allowance request entirely.
                    SkipPayEmployeeStatus.PENDING,
                    SkipPayEmployeeStatus.INACTIVE,
                    SkipPayEmployeeStatus.NONE -> return Either.Right(SkipPayEmployeeAccountStatus.DeactivatedOrNoAccount)
                }
            }
        )
    }
}
