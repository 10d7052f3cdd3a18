/*
 * Suspending contract that yields the employee allowance component state, or a SkipPayError, in
 * the project's Result type.
 */
package ca.lorsazo.customer.skippay.api.domain.usecase

import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayComponentState
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayError

interface GetSkipPayEmployeeAllowanceComponentStateUseCase {
    suspend operator fun invoke(): Result<SkipPayError, SkipPayComponentState>
}
