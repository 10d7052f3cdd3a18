/*
 * Suspending contract invoked like a function: given the selected ThumbsHeaderState, a nullable
 * OrderReviewStatus and an OnReviewItemClickEvents handler, it returns an untyped item list. Its
 * shape matches IGetCourierReviewItemsHelper, but it is a separate type.
 */
package ca.lorsazo.customer.orderreview.api.presentation.helper

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewStatus

interface IGetReviewItemsHelper{

    suspend operator fun invoke(
        selectedThumbState: ThumbsHeaderState,
        reviewStatus: OrderReviewStatus?,
        onReviewItemClickEvents: OnReviewItemClickEvents
    ): List<Any>
}
