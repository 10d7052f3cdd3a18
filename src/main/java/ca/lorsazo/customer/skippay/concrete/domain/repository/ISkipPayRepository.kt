/*
 * Declares the data operations the use cases call. Each takes a customer id except activation,
 * which takes its own params object.
 */
package ca.lorsazo.customer.skippay.concrete.domain.repository

import arrow.core.Either
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayAllowanceComponentData
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeStatus
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayError
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayUserAccountActivationParams
import ca.lorsazo.customer.skippay.concrete.domain.model.SkipPayEmployeeAllowance

internal interface ISkipPayRepository {

    suspend fun getSkipPayEmployeeStatus(customerId: String): Either<SkipPayError, SkipPayEmployeeStatus>

    /**
     * requestedTime is optional and is forwarded unchanged by the account status use case.
     */
    suspend fun getEmployeeAllowance(customerId: String, requestedTime: Long?): Either<SkipPayError, SkipPayEmployeeAllowance>

    /**
     * Unlike its siblings, this returns the project's Result type rather than Arrow's Either, so
     * callers map it with that type's helpers.
     */
    suspend fun getEmployeeAllowanceComponentData(customerId: String): Result<SkipPayError, SkipPayAllowanceComponentData>

    suspend fun activateSkipPayUser(userAccountActivationParams: SkipPayUserAccountActivationParams): Either<SkipPayError, Unit>
}
