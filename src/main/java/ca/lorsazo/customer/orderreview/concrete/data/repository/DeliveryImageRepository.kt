/*
 * Turns the delivery-image network call into an Either of DeliveryImageError or
 * OrderDeliveryImageDto. A success body is mapped with toModel, and an error response is sorted by
 * its body. A thrown exception also becomes a ServerError, so callers get a Left rather than an
 * exception.
 */
package ca.lorsazo.customer.orderreview.concrete.data.repository

import arrow.core.Either
import common.extensions.catch
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.flatten
import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageDto
import ca.lorsazo.customer.orderreview.api.domain.model.deliveryimage.DeliveryImageError
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.DeliveryImageErrorResponse
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.DeliveryImageErrorType
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.DeliveryImageResponse
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.toModel
import ca.lorsazo.customer.orderreview.concrete.data.network.IDeliveryImageNetwork
import ca.lorsazo.customer.orderreview.concrete.domain.repository.IDeliveryImageRepository
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeliveryImageRepository(private val network: IDeliveryImageNetwork) :
    IDeliveryImageRepository {

    /**
     * R only matches the response's success type, and M is the Right type the caller expects. The
     * result is always a Left.
     */
    private fun <R, M> handleErrorResponse(response: NetworkResponse.Error<R, DeliveryImageErrorResponse>):
            Either<DeliveryImageError, M> {

        // For example, a body whose error equals ENTITY_NOT_FOUND_EXCEPTION.enumValue yields
        // EntityNotFoundError with the body's message. A null body or any other value yields
        // ServerError wrapping response.error.
        val error = if (response.body?.error == DeliveryImageErrorType.ENTITY_NOT_FOUND_EXCEPTION.enumValue) {
            DeliveryImageError.EntityNotFoundError(message = response.body?.message)
        } else {
            DeliveryImageError.ServerError(error = response.error)
        }

        return Left(error)
    }

    override suspend fun getDeliveryImage(orderNumber: String): Either<DeliveryImageError, OrderDeliveryImageDto> =
        Either.catch {
            // The request runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                when (val response = network.getDeliveryImage(orderNumber)) {
                    is NetworkResponse.Success -> Right(response.body.toModel())
                    is NetworkResponse.Error -> {
                        handleErrorResponse<DeliveryImageResponse, OrderDeliveryImageDto>(response)
                    }
                }
            }
        }.map {
            // The outer Either holds what Either.catch captured. Its Left becomes ServerError, and
            // flatten merges it with the inner Either so both failure paths share one Left.
            it
        }.mapLeft { error ->
            DeliveryImageError.ServerError(error)
        }.flatten()
}
