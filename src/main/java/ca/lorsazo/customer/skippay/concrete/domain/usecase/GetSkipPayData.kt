/*
 * Resolves the current customer's employee account by chaining two repository calls: first the
 * status lookup, then, only for ACTIVE status, an allowance lookup for the requested time. An
 * error from either call is returned unchanged as Left. A missing customer id returns
 * MissingRequiredData without calling the repository.
 */
package ca.lorsazo.customer.skippay.concrete.domain.usecase

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import ca.lorsazo.customer.logging.Timber
import ca.lorsazo.customer.skippay.api.data.provider.ISkipPayUserDataProvider
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeAccount
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeStatus
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayError
import ca.lorsazo.customer.skippay.api.domain.usecase.GetSkipPayDataUseCase
import ca.lorsazo.customer.skippay.concrete.domain.repository.ISkipPayRepository

internal class GetSkipPayData(
    private val userProvider: ISkipPayUserDataProvider,
    private val repository: ISkipPayRepository
) : GetSkipPayDataUseCase {

    override suspend operator fun invoke(requestedTime: Long?): Either<SkipPayError, SkipPayEmployeeAccount> {
        val customerId = userProvider.getCustomerId()

        return if (customerId != null) {
            // flatMap runs the status branch only on a Right result; a Left error is returned as
            // it is.
            repository.getSkipPayEmployeeStatus(customerId).flatMap { status ->
                when (status) {
                    // For example, an allowance of 0 gives RestrictedAccount, and an allowance of
                    // 1500 gives ActivatedAccount(1500).
                    SkipPayEmployeeStatus.ACTIVE -> repository.getEmployeeAllowance(customerId, requestedTime).map { account ->
                        // An active employee with no allowance left is restricted
                        if (account.allowanceCents == 0L) {
                            SkipPayEmployeeAccount.RestrictedAccount
                        } else {
                            SkipPayEmployeeAccount.ActivatedAccount(account.allowanceCents)
                        }
                    }

                    // Every status except ACTIVE yields DeactivatedOrNoAccount without a second
                    // repository call.
                    SkipPayEmployeeStatus.PENDING, SkipPayEmployeeStatus.INACTIVE, SkipPayEmployeeStatus.NONE -> {
                        SkipPayEmployeeAccount.DeactivatedOrNoAccount.right()
                    }
                }
            }
        } else {
            Timber.e("[SKIP-PAY] Error, required customerId was null")
            SkipPayError.MissingRequiredData.left()
        }
    }
}
