/*
 * Posts a restaurant or courier review for a customer's order; both calls suspend and return no
 * result.
 */
package ca.lorsazo.customer.orderreview.concrete.domain.repository

import ca.lorsazo.customer.orderreview.concrete.data.model.Reviews

interface IOrderReviewRepository {
    suspend fun postRestaurantReview(
        customerId: String,
        orderNumber: Int,
        review: Reviews,
    )

    suspend fun postCourierReview(customerId: String, orderNumber: Int, review: Reviews)
}
