package ca.lorsazo.customer.skippay.concrete.data.repository

import arrow.core.Either
import arrow.core.catch
import arrow.core.flatten
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.kotlin.result.mapError
import ca.lorsazo.customer.kotlin.result.success
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayAllowanceComponentData
import ca.lorsazo.customer.skippay.concrete.domain.model.SkipPayEmployeeAllowance
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayError
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayUserAccountActivationParams
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeStatus
import ca.lorsazo.customer.skippay.concrete.core.taggedError
import ca.lorsazo.customer.skippay.concrete.data.mapper.toModel
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayApiErrorType
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayEmployeeAllowanceResponse
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayEmployeeBodyResponse
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayErrorResponseDTO
import ca.lorsazo.customer.skippay.concrete.data.network.ISkipPayBffNetwork
import ca.lorsazo.customer.skippay.concrete.data.network.ISkipPayNetwork
import ca.lorsazo.customer.skippay.concrete.domain.repository.ISkipPayRepository
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on Dispatchers.IO. A thrown exception becomes SkipPayError.ServerError, and error
 * bodies are mapped through handleErrorResponse.
 */
class SkipPayRepository(
    private val network: ISkipPayNetwork,
    private val bffNetwork: ISkipPayBffNetwork
) : ISkipPayRepository {

    override suspend fun activateSkipPayUser(
        userAccountActivationParams: SkipPayUserAccountActivationParams
    ): Either<SkipPayError, Unit> {
        // Thrown exceptions become a ServerError; error responses are mapped by handleErrorResponse
        return Either.catch {
            withContext<Either<SkipPayError, Unit>>(Dispatchers.IO) {
                when (val response: NetworkResponse<Unit, SkipPayErrorResponseDTO> =
                           network.activateSkipPayUser(
                               userAccountActivationParams
                           )) {
                    is NetworkResponse.Success -> {
                        Either.Right(Unit)
                    }

                    is NetworkResponse.Error -> {
                        handleErrorResponse(response)
                    }
                }
            }
        }.mapLeft {
            SkipPayError.ServerError(it)
        }.flatten()
    }

    override suspend fun getEmployeeAllowance(
        customerId: String,
        requestedTime: Long?
    ): Either<SkipPayError, SkipPayEmployeeAllowance> {
        return Either.catch {
            withContext<Either<SkipPayError, SkipPayEmployeeAllowance>>(Dispatchers.IO) {
                when (val response: NetworkResponse<SkipPayEmployeeAllowanceResponse, SkipPayErrorResponseDTO> =
                           network.getEmployeeAllowance(customerId, requestedTime)) {
                    is NetworkResponse.Success -> {
                        Either.Right(response.body.toModel())
                    }

                    is NetworkResponse.Error -> {
                        handleErrorResponse(response)
                    }
                }
            }
        }.mapLeft {
            SkipPayError.ServerError(it)
        }.flatten()
    }

    override suspend fun getEmployeeAllowanceComponentData(
        customerId: String
    ): Result<SkipPayError, SkipPayAllowanceComponentData> =
        withContext(Dispatchers.IO) {
            // Unlike the other calls, error responses here are thrown and caught below. Every
            // failure therefore ends as ServerError, and REST_EXCEPTION or UNAUTHORIZED_EXCEPTION
            // bodies are never mapped.
            val result: Result<Throwable, SkipPayAllowanceComponentData> = try {
                when (val response = bffNetwork.getEmployeeAllowanceComponentData(customerId)) {
                    is NetworkResponse.Success -> success(response.body.toModel())
                    is NetworkResponse.Error -> throw response.error
                        ?: NullPointerException("[SkipPay] Error response was null")
                }
            } catch (e: Throwable) {
                error(e)
            }
            result.mapError {
                SkipPayError.ServerError(it)
            }
        }

    override suspend fun getSkipPayEmployeeStatus(
        customerId: String
    ): Either<SkipPayError, SkipPayEmployeeStatus> {
        return Either.catch {
            withContext<Either<SkipPayError, SkipPayEmployeeStatus>>(Dispatchers.IO) {
                when (val response: NetworkResponse<SkipPayEmployeeBodyResponse, SkipPayErrorResponseDTO> =
                           network.getSkipPayEmployeeStatus(customerId)) {
                    is NetworkResponse.Success -> {
                        // Only the activation status of the body is mapped. Other fields are
                        // dropped.
                        Either.Right(response.body.activationStatus.toModel())
                    }

                    is NetworkResponse.Error -> {
                        handleErrorResponse(response)
                    }
                }
            }
        }.mapLeft {
            SkipPayError.ServerError(it)
        }.flatten()
    }

    /**
     * The error type is chosen from the string in the body's error field, compared against each
     * enum's enumValue.
     */
    private fun <R : Any, M> handleErrorResponse(
        response: NetworkResponse.Error<R, SkipPayErrorResponseDTO>
    ): Either<SkipPayError, M> {
        val skipPayError: SkipPayError =
            when (response.body?.error) {
                SkipPayApiErrorType.REST_EXCEPTION.enumValue -> {
                    // The message may be null when the body has no nested message.
                    val message: String? = response.body?.message?.message
                    SkipPayError.EntityNotFoundError(message)
                }

                SkipPayApiErrorType.UNAUTHORIZED_EXCEPTION.enumValue -> {
                    val message: String? = response.body?.message?.message
                    SkipPayError.UnauthorizedError(message)
                }

                else -> {
                    // response.error may be null here, for example on an HTTP error that held no
                    // exception.
                    SkipPayError.ServerError(response.error)
                }
            }

        // Only the error's class name is logged, never its message. simpleName is null for
        // anonymous classes, and then nothing is logged.
        skipPayError::class.simpleName?.let {
            Timber.e(taggedError(it))
        }

        return Either.Left(skipPayError)
    }
}
