/*
 * Navigation outcomes of the review-request screen: SubmitRequest carries the preview and issue
 * type onward, BackToDetails has no data, and SomethingWentWrong carries the order number and
 * issue type.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreview

sealed class MissingItemsReviewRequestNavigation {
    data class SubmitRequest(
            val preview: MissingItemsOrderPreview,
            val orderIssueType: OrderIssueType
    ) : MissingItemsReviewRequestNavigation()

    object BackToDetails : MissingItemsReviewRequestNavigation()
    data class SomethingWentWrong(
        val orderNumber: Int,
        val orderIssueType: OrderIssueType
    ) : MissingItemsReviewRequestNavigation()
}
