/*
 * Lists the outcomes the review screen can navigate to. Two outcomes carry the issue type and
 * either the order number or the order preview, which the fragment passes as action arguments.
 */
package ca.lorsazo.customer.features.selfserve.ui.review

import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreview

sealed class MissingItemsReviewRequestNavigation {
    data class SomethingWentWrong(
        val orderNumber: Int,
        val orderIssueType: OrderIssueType,
    ) : MissingItemsReviewRequestNavigation()

    data class SubmitRequest(
        val preview: MissingItemsOrderPreview,
        val orderIssueType: OrderIssueType,
    ) : MissingItemsReviewRequestNavigation()

    /**
     * A singleton object, because going back needs no data.
     */
    object BackToDetails : MissingItemsReviewRequestNavigation()
}
