/*
 * Forwards the order-review module's requestPlayStoreReview call unchanged to the injected
 * IPlayStoreReviewService and keeps no state of its own.
 */
package ca.lorsazo.customer.modules.orderreview.data.provider

import ca.lorsazo.customer.features.playstorereview.IPlayStoreReviewService
import ca.lorsazo.customer.orderreview.api.data.provider.IRequestPlayStoreReview

class RequestPlayStoreReview(
  private val playStoreReview: IPlayStoreReviewService
) : IRequestPlayStoreReview {
  override fun requestPlayStoreReview() {
    playStoreReview.requestPlayStoreReview()
  }
}
