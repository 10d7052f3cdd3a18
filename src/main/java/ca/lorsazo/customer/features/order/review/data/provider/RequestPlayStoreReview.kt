/*
 * Passes each order-review request for a Play Store review straight through to the Play Store
 * review service, adding no state or checks.
 */
package ca.lorsazo.customer.features.order.review.data.provider

import ca.lorsazo.customer.features.playstorereview.IPlayStoreReviewService
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRequestPlayStoreReview

class RequestPlayStoreReview(
    private val playStoreReview: IPlayStoreReviewService
): IRequestPlayStoreReview {

    override fun requestPlayStoreReview() {
        playStoreReview.requestPlayStoreReview()
    }

}
