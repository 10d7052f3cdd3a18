/*
 * Sends courier and restaurant reviews through the network contract and reports failure by
 * throwing. Both methods widen the Int order number to Long for the path, so no value is lost. A
 * successful call returns Unit with nothing further to read.
 */
package ca.lorsazo.customer.orderreview.concrete.data.repository

import ca.lorsazo.customer.orderreview.concrete.data.model.Reviews
import ca.lorsazo.customer.orderreview.concrete.data.network.IOrderReviewNetwork
import ca.lorsazo.customer.orderreview.concrete.domain.repository.IOrderReviewRepository
import com.haroldadmin.cnradapter.NetworkResponse

class OrderReviewRepository(private val orderReviewNetwork: IOrderReviewNetwork) :
    IOrderReviewRepository
{
    override suspend fun postCourierReview(
        customerId: String,
        orderNumber: Int,
        review: Reviews
    ) {
        // On success the Unit body is the when's value, so nothing is returned to the caller.
        when (val response =
            orderReviewNetwork.postCourierReview(customerId, orderNumber.toLong(), review)) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.Error -> {
                // The response's throwable is rethrown. When it is null, an UnknownError with the
                // message "Unknown error" is thrown instead.
                throw response.error ?: UnknownError("Unknown error")
            }
        }
    }

    override suspend fun postRestaurantReview(
        customerId: String,
        orderNumber: Int,
        review: Reviews
    ) {
        when (val response =
            orderReviewNetwork.postRestaurantReview(customerId, orderNumber.toLong(), review)) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.Error -> {
                // Same rule as the courier call: rethrow the response's throwable, or an
                // UnknownError when it is null.
                throw response.error ?: UnknownError("Unknown error")
            }
        }
    }
}
