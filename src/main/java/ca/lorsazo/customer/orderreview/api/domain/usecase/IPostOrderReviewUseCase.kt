/*
 * Suspending contract invoked like a function: takes a review flag, customer id, order number and
 * untyped review, and returns an untyped Flow.
 */
package ca.lorsazo.customer.orderreview.api.domain.usecase

import kotlinx.coroutines.flow.Flow

interface IPostOrderReviewUseCase{

    operator suspend fun invoke(
        isRestaurantReview: Boolean,
        customerId: String,
        orderNumber: Int,
        review: Any?): Flow<*>
}
