/*
 * Suspending contract invoked like a function that maps isReviewSubmitted, isOrderPickup,
 * isABTestingRestaurantCourierEnabled, isFromRestaurant and an OnSkipReviewItemClickEvents handler
 * to one untyped, possibly null result.
 */
package ca.lorsazo.customer.orderreview.api.presentation.helper

import ca.lorsazo.customer.orderreview.api.domain.interactors.OnSkipReviewItemClickEvents

interface IGetSkipToReviewItemsHelper{

    suspend operator fun invoke(
        isReviewSubmitted: Boolean,
        isOrderPickup: Boolean,
        isABTestingRestaurantCourierEnabled: Boolean,
        isFromRestaurant: Boolean,
        onReviewItemClickEvents: OnSkipReviewItemClickEvents
    ): Any?
}
