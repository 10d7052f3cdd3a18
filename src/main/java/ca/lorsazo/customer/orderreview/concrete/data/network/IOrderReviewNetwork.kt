/*
 * Retrofit contract for submitting a courier review and a restaurant review for one order. Each
 * call sends a Reviews body with PUT and expects no body on success.
 */
package ca.lorsazo.customer.orderreview.concrete.data.network

import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.orderreview.concrete.data.model.Reviews
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface IOrderReviewNetwork {
    /**
     * These paths have no leading slash, so they resolve relative to the base URL's path. Retrofit
     * rejects a null customerId because path values must not be null.
     */
    @PUT("v3/customers/{customerId}/order-tracker/{orderNumber}/courier-review")
    suspend fun postCourierReview(
        @Path("customerId") customerId: String?,
        @Path("orderNumber") orderNumber: Long,
        @Body courierReviews: Reviews
    ): NetworkResponse<Unit, ApiError>

    @PUT("v3/customers/{customerId}/order-tracker/{orderNumber}/restaurant-review")
    suspend fun postRestaurantReview(
        @Path("customerId") customerId: String?,
        @Path("orderNumber") orderNumber: Long,
        @Body restaurantReviews: Reviews
    ): NetworkResponse<Unit, ApiError>
}
