/*
 * Posts an order review to the restaurant or courier side of the repository inside a cold flow on
 * the IO dispatcher.
 */
package ca.lorsazo.customer.orderreview.concrete.domain.usecase

import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviews
import ca.lorsazo.customer.orderreview.api.domain.usecase.IPostOrderReviewUseCase
import ca.lorsazo.customer.orderreview.concrete.data.model.ReviewScore
import ca.lorsazo.customer.orderreview.concrete.data.model.Reviews
import ca.lorsazo.customer.orderreview.concrete.domain.repository.IOrderReviewRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostOrderReviewUseCase(
    private val repository: IOrderReviewRepository,
) : IPostOrderReviewUseCase {

    /**
     * Nothing is posted until the returned flow is collected, and review must be an OrderReviews
     * or the cast throws at that point.
     */
    override suspend fun invoke(
        isRestaurantReview: Boolean,
        customerId: String,
        orderNumber: Int,
        review: Any?,
    ) = flow<Unit> {
        if (isRestaurantReview) repository.postRestaurantReview(
            customerId,
            orderNumber,
            mapReviewData(review as OrderReviews)
        ) else repository.postCourierReview(
            customerId,
            orderNumber,
            mapReviewData(review as OrderReviews)
        )
        // Emits once, only after the post returns; a repository exception reaches the collector
        // instead.
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * Score converts by enum name, so a name missing from ReviewScore makes valueOf throw.
     */
    private fun mapReviewData(review: OrderReviews) = Reviews(
        review.customerReview,
        ReviewScore.valueOf(review.score.name),
        review.tags,
        review.tagComments
    )
}
