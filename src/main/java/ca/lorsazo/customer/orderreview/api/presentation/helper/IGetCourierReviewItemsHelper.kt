/*
 * Suspending contract invoked like a function that turns the selected ThumbsHeaderState, a
 * possibly null OrderReviewStatus and an OnReviewItemClickEvents handler into an untyped list.
 * Same signature as IGetReviewItemsHelper, yet a distinct type.
 */
package ca.lorsazo.customer.orderreview.api.presentation.helper

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewStatus

interface IGetCourierReviewItemsHelper{

    suspend operator fun invoke(
        selectedThumbState: ThumbsHeaderState,
        reviewStatus: OrderReviewStatus?,
        onReviewItemClickEvents: OnReviewItemClickEvents
    ): List<Any>
}
