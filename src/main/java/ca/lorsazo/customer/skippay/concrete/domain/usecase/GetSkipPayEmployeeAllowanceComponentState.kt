/*
 * Builds the allowance component state. It resolves the customer id, fetches component data from
 * the repository and maps it to a member-with-allowance or member-without-allowance state. The uri
 * and access token are carried through in both cases.
 */
package ca.lorsazo.customer.skippay.concrete.domain.usecase

import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.map
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayComponentState
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayError
import ca.lorsazo.customer.skippay.api.domain.usecase.GetSkipPayEmployeeAllowanceComponentStateUseCase
import ca.lorsazo.customer.skippay.concrete.data.provider.ISkipPayUserDataProvider
import ca.lorsazo.customer.skippay.concrete.domain.repository.ISkipPayRepository

internal class GetSkipPayEmployeeAllowanceComponentState(
    private val userProvider: ISkipPayUserDataProvider,
    private val repository: ISkipPayRepository
) : GetSkipPayEmployeeAllowanceComponentStateUseCase {

    override suspend fun invoke(): Result<SkipPayError, SkipPayComponentState> {
        // A missing customer id short-circuits with MissingRequiredData before any repository
        // call.
        val customerId = userProvider.getCustomerId() ?: run {
            Timber.e(Exception("[SKIP-PAY] Error, required customerId was null"))
            return Result.Error(SkipPayError.MissingRequiredData)
        }

        return repository.getEmployeeAllowanceComponentData(customerId).map { result ->
            result.allowanceCents?.let {
                SkipPayComponentState.MemberWithAllowance(
                    allowanceCents = it,
                    uri = result.uri,
                    accessToken = result.accessToken
                )
            } ?: run {
                SkipPayComponentState.MemberWithoutAllowance(
                    unavailableMessage = result.unavailableMessage.orEmpty(),
                    uri = result.uri,
                    accessToken = result.accessToken
                )
            }
        }
    }
}
