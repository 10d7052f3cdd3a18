/*
 * Suspending contract that fetches the employee account status for a nullable requested time.
 */
package ca.lorsazo.customer.skippay.api.domain.usecase

import arrow.core.Either

interface GetSkipPayEmployeeAccountStatusUseCase {
    suspend operator fun invoke(requestedTime: Long?): Either<*, *>
}
